/*
 * Turns date text into a Date property value by trying three patterns in order and storing the
 * first successful parse through setValue.
 */
package jp.quadevex.goldfish.example.tapestry4.spring.bean;

import java.beans.PropertyEditorSupport;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日付文字列を"yyyy/MM/dd"、"yyyy-MM-dd"、"yyyyMMdd"の順に解析するPropertyEditor.
 */
public class DatePropertyEditor extends PropertyEditorSupport {

	/**
	 * One formatter serves every attempt, so each attempt applies its own pattern before parsing.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat();

	/**
	 * @see java.beans.PropertyEditorSupport#setAsText(java.lang.String)
	 */
	@Override
	public void setAsText(String text) throws IllegalArgumentException {
		try {
			this.sdf.applyPattern("yyyy/MM/dd");
			setValue(this.sdf.parseObject(text));
		} catch (ParseException e) {
			try {
				this.sdf.applyPattern("yyyy-MM-dd");
				setValue(this.sdf.parseObject(text));
			} catch (ParseException e2) {
				try {
					this.sdf.applyPattern("yyyyMMdd");
					setValue(this.sdf.parseObject(text));
				} catch (ParseException e3) {
					// Only the last pattern's failure reaches the caller, wrapped as the exception
					// type that setAsText declares.
					throw new IllegalArgumentException(e3.getMessage(), e3);
				}
			}
		}
	}

}
