package jp.quadevex.goldfish.example.tapestry4.spring.bean;

import java.util.Date;

/**
 * Bean contract with a message, a date and a sayHello action.
 */
public interface ISayHello {

	/**
	 * @return the message
	 */
	public String getMessage();

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message);

	/**
	 * @return Returns the date.
	 */
	public Date getDate();

	/**
	 * @param date The date to set.
	 */
	public void setDate(Date date);

	/**
	 * Behaviour depends on the implementing class.
	 */
	public void sayHello();

}
