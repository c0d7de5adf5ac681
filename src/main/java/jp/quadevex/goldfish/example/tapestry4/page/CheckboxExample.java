/*
 * Shows two checkboxes and records in the visit object whether the form has been submitted. attach
 * resets the visited flag of the CheckboxExampleState visit to false. formSubmit sets the flag to
 * true and logs both checkbox values at debug level. Because the flag lives in the visit rather
 * than on the page, it is kept across requests.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import jp.quadevex.goldfish.example.tapestry4.state.CheckboxExampleState;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;

/**
 * チェックボックスのサンプル画面クラス。
 *
 */
public abstract class CheckboxExample extends BasePage {

	/**
	 * Used for the start and end messages and for the debug output of the checkbox values.
	 */
	private static final Log log = LogFactory.getLog(CheckboxExample.class);
	
	/**
	 * ビジットオブジェクトを返す。
	 * 
	 * @return ビジットオブジェクト
	 */
	public abstract Object getVisit();
	
	/**
	 * 「お酒がすきか？」のチェックボックスの状態を取得する。
	 * 
	 * @return 「お酒がすきか？」のチェックボックスの状態
	 */
	public abstract boolean getCheckDrinking();
	
	/**
	 * 「お酒がすきか？」のチェックボックスの状態を設定する。
	 * 
	 * @param isDrinking お酒がすきな場合はtrue、そうでない場合false
	 */
	public abstract void setCheckDrinking(boolean isDrinking);

	/**
	 * 「タバコをすうか？」のチェックボックスの状態を取得する。
	 * 
	 * @return 「タバコをすうか？」のチェックボックスの状態
	 */
	public abstract boolean getCheckSmoking();
	
	/**
	 * 「タバコをすうか？」のチェックボックスの状態を設定する。
	 * 
	 * @param isSmoking タバコをすう場合はtrue、そうでない場合false
	 */
	public abstract void setCheckSmoking(boolean isSmoking);

    /**
     * 画面初期表示時に呼ばれるattachメソッドをオーバーライドする。
     *
     * <p>
     * <code>org.apache.tapestry.form.Checkbox</code>を利用して
     * チェックボックスを表示する。
     * </p>
     * 
     * @see org.apache.tapestry.AbstractPage#attach(org.apache.tapestry.IEngine, org.apache.tapestry.IRequestCycle)
     */
    public void attach(IEngine engine, IRequestCycle cycle) {
        // The superclass attach runs before the visit is read, so the page is bound to the engine
        // first.
        super.attach(engine, cycle);
        
        // The cast requires the application's visit object to be a CheckboxExampleState; any other
        // visit class throws a ClassCastException.
        CheckboxExampleState state = (CheckboxExampleState)this.getVisit();
        // attach runs before the form listener in the same request, so a submission's true value
        // from formSubmit overrides this reset.
        state.setVisited(false);
    }

    // *************************************************************
    // *
    // * 以下TML側のシンボルに対応したEvent Handler
    // *
    // ***************************************************************
    
    /**
     * チェックボックス画面からの結果をセッションに格納する。
     * 
     * @param cycle 
     */
    public void formSubmit(IRequestCycle cycle) {
    	
        log.info("formSubmit started.");

    	CheckboxExampleState state = (CheckboxExampleState)this.getVisit();
        // Marks the visit as submitted, which is what separates a submitted request from a fresh
        // display.
        state.setVisited(true);
        
		// The guard skips building the two strings when debug logging is off.
		if (log.isDebugEnabled()) {
			log.debug("お酒が好きか？ =" + getCheckDrinking());
			log.debug("タバコを吸うか？ =" + getCheckSmoking());
		}

        // Only logs; the same page is rendered again after this method returns.
        log.info("formSubmit executed.");
    }
}
