/*
 * Result page that shows the inputName set by ImageSubmitExample.formSubmit before that method
 * returns this page. pageBeginRender does nothing.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;

/**
 * 画像の入力ボタンのサンプルの結果画面。
 */
public abstract class ImageSubmitResult extends BasePage 
	implements PageBeginRenderListener {

	/**
	 * Read by the template to show the value entered on the submit page.
	 */
	public abstract String getInputName();
	public abstract void setInputName(String name);
	
    /**
     * Empty, so rendering uses only the inputName already set.
     */
    public void pageBeginRender(PageEvent event) {
        // nothing to do
    }

}
