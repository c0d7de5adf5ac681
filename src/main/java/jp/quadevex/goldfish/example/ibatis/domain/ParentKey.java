package jp.quadevex.goldfish.example.ibatis.domain;

import java.io.Serializable;

/**
 * Represents the key of abator_parent table.
 */
public class ParentKey implements Serializable {

	/**
	 * 主キー
	 */
	private Integer parentId;

	/**
	 * Null until set. Nothing here checks the value.
	 */
	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

}
