/*
 * Row bean adding a name and created and updated dates to the parentId it inherits from ParentKey;
 * setters keep the given references and getters hand them back unchanged.
 */
package jp.quadevex.goldfish.example.ibatis.domain;

import java.util.Date;

/**
 * Represents the record of abator_parent table.
 */
public class Parent extends ParentKey {

	private String name;

	private Date createdDate;

	/**
	 * May be null; ParentDAOTest finds exactly one shipped row with no updated date.
	 */
	private Date updatedDate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}

}
