/*
 * Form with an image submit button that passes the entered name to a result page. formSubmit
 * checks the "delegate" validation bean. On error it returns null, so this page is shown again;
 * otherwise it copies inputName into the injected ImageSubmitResult and returns that page.
 * pageBeginRender does nothing.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.valid.IValidationDelegate;

/**
 * 画像の入力ボタンのサンプル画面クラス。
 */
public abstract class ImageSubmitExample extends BasePage 
	implements PageBeginRenderListener {
	
	/**
	 * Used by formSubmit and testAction.
	 */
	private static final Log log = LogFactory.getLog(ImageSubmitExample.class);
	
	/**
	 * 入力された値を取得する。
	 * 
	 * @return 入力された値
	 */
    public abstract String getInputName();
    
    /**
     * 入力された値をフィールドに保持する。
     * 
     * @param name 入力された値
     */
    public abstract void setInputName(String name);

    /**
     * 結果を受け取るページ。
     * 
     * @return 結果を受け取るページ
     */
    public abstract ImageSubmitResult getResult();

    /**
     * PageBeginRenderListenerインターフェースのメソッド。
     *
     * @see org.apache.tapestry.event.PageBeginRenderListener#pageBeginRender(org.apache.tapestry.event.PageEvent)
     */
    public void pageBeginRender(PageEvent event) {
        // 特別な処理は発生しない
    }

    // *************************************************************
    // *
    // * 以下TML側のシンボルに対応したEvent Handler
    // *
    // ***************************************************************
    
    /**
     * 入力ボタンが押されたときのEvent Handler。
     * 
     * @param cycle 
     * @return IPage
     */
    public IPage formSubmit(IRequestCycle cycle) {
    	
    	log.info("formSubmit started.");
    	
        // The bean named "delegate" has to be declared in the page specification.
        IValidationDelegate delegate = (IValidationDelegate)getBeans().getBean("delegate");

        if (delegate.getHasErrors()) {
            // A null return leaves this page active, so the form is shown again.
            return null;
        }

        ImageSubmitResult result = this.getResult();
        // Only the entered string is copied to the result page.
        result.setInputName(this.getInputName());

        return result;
    }

    /**
     * Listener that only logs; it returns nothing, so the current page stays active.
     */
    public void testAction(IRequestCycle cycle) {
        log.info("from testAction");
    }
}
