/*
 * Form with two checkboxes whose template can tell a fresh display from a submitted one. attach
 * clears visited, and formSubmit sets it to true. The checkbox values are bound to the properties
 * by the form itself.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;

/**
 * if文のサンプルのサンプル画面クラス。
 *
 */
public abstract class IfelseExample extends BasePage {
	
    private static final Log log = LogFactory.getLog(
    		IfelseExample.class);

    /**
     * 入力されたかどうかの状態。
     * 
     * @return 入力された場合はtrue、されなかった場合false
     */
    public abstract boolean getVisited();
    
    /**
     * 入力されたかどうかの状態を設定する。
     * 
     * @param visited 入力された場合はtrue、されなかった場合false
     */
    public abstract void setVisited(boolean visited);
    
	/**
	 * 「お酒がすきか？」チェックボックスの状態を取得する。
	 * 
	 * @return 「お酒がすきか？」チェックボックスの状態
	 */
	public abstract boolean getCheckDrinking();
	
	/**
	 * 「お酒がすきか？」チェックボックスの状態を設定する。
	 * 
	 * @param isDrinking チェックボックスの状態
	 */
	public abstract void setCheckDrinking(boolean isDrinking);

	/**
	 * 「タバコを吸うか？」チェックボックスの状態を取得する。
	 * 
	 * @return 「タバコを吸うか？」チェックボックスの状態
	 */
	public abstract boolean getCheckSmoking();
	
	/**
	 * 「タバコを吸うか？」チェックボックスの状態を設定する。
	 * 
	 * @param isSmoking チェックボックスの状態
	 */
	public abstract void setCheckSmoking(boolean isSmoking);
	
    /**
     * 画面初期表示時に呼ばれるattachメソッドをオーバーライドする。
     *
     * <p>
     * 入力されたかどうかのフラグをfalseにセットして初期化する。
     * </p>
     * 
     * @see org.apache.tapestry.AbstractPage#attach(org.apache.tapestry.IEngine, org.apache.tapestry.IRequestCycle)
     */
    public void attach(IEngine engine, IRequestCycle cycle) {
        // The superclass attach runs before the flag is reset.
        super.attach(engine, cycle);
        // attach runs before the listener of the same request, so the true set by formSubmit
        // survives until the page renders.
        setVisited(false);
    }

    // *************************************************************
    // *
    // * 以下TML側のシンボルに対応したEvent Handler
    // *
    // ***************************************************************
    
    /**
     * TML側のsubmitボタンが押されたときに呼ばれるイベントハンドラ。
     * 
     * @param cycle 
     */
    public void formSubmit(IRequestCycle cycle) {
        // There is no validation, so any submission sets the flag.
        setVisited(true);
    }
}
