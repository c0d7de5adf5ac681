package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;

/**
 * 隠された状態を保存するサンプルを実装する画面。
 */
public abstract class HiddenExample extends BasePage {
	
	/**
	 * Tml内のinput要素からの値を格納する変数の値を取得する。
	 * 
	 * @return inputされた値
	 */
	public abstract String getName();
	
	/**
	 * Tml内のinput要素からの値を格納する変数の値を設定する。
	 * 
	 * @param name inputされた値
	 */
	public abstract void setName(String name);

	/**
	 * {@link #setIntHidden(int)}によって保持されている値を取得する。
	 * 
	 * @return 隠されてる値
	 */
	public abstract int getIntHidden();
	
	/**
	 * 任意の値を隠される内部の値として設定する。
	 * 
	 * @param value 任意の値
	 */
	public abstract void setIntHidden(int value);

	/**
	 * 送信ボタンが押されたかどうかを取得する。
	 * 
	 * @return 送信ボタンが押されている場合はtrue、そうでない場合false
	 */
	public abstract boolean getBooleanHidden();

	/**
	 * 送信ボタンが押された（または押されていない）ことを設定する。
	 * 
	 * @param value 送信ボタンが押されている場合はtrue、そうでない場合false
	 */
    public abstract void setBooleanHidden(boolean value);
    
    /**
     * 画面初期表示時に呼ばれるattachメソッドをオーバーライドする。
     *
     * <p>
     * HiddenFieldコンポーネントを利用して
     * テキストフィールドに情報を画面表示する。
     * </p>
     * 
     * @see org.apache.tapestry.AbstractPage#attach(org.apache.tapestry.IEngine, org.apache.tapestry.IRequestCycle)
     */
    public void attach(IEngine engine, IRequestCycle cycle) {
        // The parent attach runs first; the hidden flag is then reset on every attach.
        super.attach(engine, cycle);
        
        // Starts false so the page reads as not yet clicked.
        setBooleanHidden(false);
    }
    
    // *************************************************************
    // *
    // * 以下TML側のシンボルに対応したEvent Handler
    // *
    // ***************************************************************
    
    /**
     * Tml側のActionLinkを押したときに呼ばれるEvent Handler。
     * 
     * @param cycle 
     */
    public void successAction(IRequestCycle cycle) {
        // Printed to standard output, not to a logger.
        System.out.println("successAction invoked.");
        // Marks that the action link was clicked.
        setBooleanHidden(true);
    }

}
