/*
 * Date-picker form that reports whether a valid submission was made. attach clears answered and
 * presets birthday from the cal field. formSubmit checks the "delegate" validation bean and sets
 * answered only when no field error was recorded.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.valid.ValidationDelegate;

/**
 * DatePicker用のサンプルを実装する画面クラス。
 *
 */
public abstract class DatePickerExample extends BasePage {

	/**
	 * Logs the start and end of attach and formSubmit.
	 */
	private static final Log log = LogFactory.getLog(DatePickerExample.class);

	/**
	 * Created once per page instance, so getTime returns the moment the instance was built, not
	 * the moment of each request. For example, an instance built at 09:00 and attached at 10:00
	 * presets birthday to 09:00.
	 */
	private Calendar cal = Calendar.getInstance();

	/**
	 * 入力済みであるか否かを取得する。
	 * 
	 * @return 入力済みの場合はtrue、そうでない場合はfalse
	 */
	public abstract boolean getAnswered();

	/**
	 * 入力済みであるか否かを設定する。
	 * 
	 * @param answered 入力済みの場合はtrue、そうでない場合はfalse
	 */
	public abstract void setAnswered(boolean answered);

	/**
	 * 名前を取得する。
	 * 
	 * @return 名前
	 */
	public abstract String getName();

	/**
	 * 名前を設定する。
	 * 
	 * @param text 名前
	 */
	public abstract void setName(String text);

	/**
	 * 日付を取得する。
	 * 
	 * @return 日付
	 */
	public abstract Date getBirthday();

	/**
	 * 日付を設定する。
	 * 
	 * @param date 日付
	 */
	public abstract void setBirthday(Date date);

    /**
     * 画面初期表示時に呼ばれるattachメソッドをオーバーライドする。
     *
     * <p>
     * TML側のDatePickerコンポーネントを画面に表示する。
     * </p>
     * 
     * @see org.apache.tapestry.AbstractPage#attach(org.apache.tapestry.IEngine, org.apache.tapestry.IRequestCycle)
     */
    public void attach(IEngine engine, IRequestCycle cycle) {
        
    	log.info("attach started.");

        // The superclass attach runs first, and the page properties are set after it.
        super.attach(engine, cycle);

        setAnswered(false);
        // Replaces whatever birthday was set before, on every attach.
        setBirthday(cal.getTime());

        log.info("attach executed.");
    }

    // *************************************************************
    // *
    // * 以下TML側のシンボルに対応したEvent Handler
    // *
    // ***************************************************************
    
    /**
     * TML側のボタンを押したときに呼ばれるEvent Handler。
     * 
     * @param cycle 
     */
    public void formSubmit(IRequestCycle cycle) {
        
    	log.info("formSubmit started.");

        // The bean named "delegate" has to exist in the page specification; the cast assumes a
        // ValidationDelegate.
        ValidationDelegate delegate = (ValidationDelegate)getBeans().getBean("delegate");

        // When there are errors, the method returns early and answered stays false, so the form is
        // shown again.
        if (delegate.getHasErrors())
            return;

        // Reached only when validation passed.
        this.setAnswered(true);

        log.info("formSubmit executed.");
    }
}
