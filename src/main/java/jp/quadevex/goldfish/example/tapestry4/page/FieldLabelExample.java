/*
 * Date-entry form whose MIN_DATE and MAX_DATE constants are public static, so the page
 * configuration can use them as the range of the text field's date. attach clears answered.
 * formSubmit sets answered only if the "delegate" validation bean reports no errors; otherwise it
 * logs a warning and leaves answered false.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.Date;

import jp.quadevex.goldfish.example.util.Util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.valid.ValidationDelegate;

/**
 * FieldLabel用のサンプル画面クラス。
 *
 */
public abstract class FieldLabelExample extends BasePage {

	/**
	 * Used only for the validation warning in formSubmit.
	 */
	private static final Log log = LogFactory.getLog(
			FieldLabelExample.class);
	
	/** テキストに割り当てられる最小の日付のMin値 */
	public static final Date MIN_DATE = Util.getDate("20010101");
	/** テキストに割り当てられる最大の日付のMax値 */
	public static final Date MAX_DATE = Util.getDate("20051231");

	/**
	 * テキストに割り当てる日付。
	 * 
	 * @return テキストに割り当てる日付
	 */
	public abstract Date getTextDate();
	
	/**
	 * テキストに割り当てる日付。
	 * 
	 * @param date テキストに割り当てる日付。
	 */
	public abstract void setTextDate(Date date);
	
	/**
	 * 入力済みの状態であるか否か。
	 * 
	 * @return 入力済みの状態である場合はtrue、そうでない場合はfalse
	 */
	public abstract boolean getAnswered();
	
	/**
	 * 入力済みの状態であるか否か。
	 * 
	 * @param answered 入力済みの状態であるか否か。
	 */
	public abstract void setAnswered(boolean answered);

    /**
     * 画面初期表示時に呼ばれるattachメソッドをオーバーライドする。
     *
     * <p>
     * 入力済みのフラグをfalseにして初期化する。
     * </p>
     * 
     * @see org.apache.tapestry.AbstractPage#attach(org.apache.tapestry.IEngine, org.apache.tapestry.IRequestCycle)
     */
    public void attach(IEngine engine, IRequestCycle cycle) {
        // The superclass attach runs before the flag is reset.
        super.attach(engine, cycle);

        // Runs on each attach, so answered is true only for a request whose submission passed
        // validation.
        setAnswered(false);
    }

    // *************************************************************
    // *
    // * 以下TML側のシンボルに対応したEvent Handler
    // *
    // ***************************************************************
    
    /**
     * TML側の<code>onsubmit</code>属性によって、送信ボタンの押下時に呼ばれる
     * Event Handler。
     * 
     * @param cycle 
     */
    public void formSubmit(IRequestCycle cycle) {
    	
        // The bean named "delegate" has to be declared in the page specification and be the one
        // the form records errors into; otherwise getHasErrors does not reflect this form.
        ValidationDelegate delegate = (ValidationDelegate)getBeans().getBean("delegate");

        // On error the method returns before setAnswered, so the form is shown again with answered
        // false.
        if (delegate.getHasErrors()) {
        	log.warn("入力検証でエラーが発生しました。");
        	return;
        }

        this.setAnswered(true);
    }
}
