/*
 * A form page that, on submit, checks the validation delegate and either stays on the form with
 * its errors or copies the entered name and comment onto the injected result page and returns that
 * page, so Tapestry renders it next. The framework fills the abstract name and comment properties
 * from the form before formSubmit runs.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.valid.IValidationDelegate;

public abstract class InsertTextExample extends BasePage implements PageBeginRenderListener {

    /** 実行結果を表示するページ */
    @InjectPage("InsertTextResult") 
    public abstract IPage getResult();

    /** 名前入力テキストボックス */
    public abstract String getName();
    public abstract void setName(String name);

    /** コメント記入テキストエリア */
    public abstract String getComment();
    public abstract void setComment(String comment);
    
    /**
     * 表示処理直前の処理
     */
    public void pageBeginRender(PageEvent event) {
        super.pageEndRender(event);
    }

    /**
     * 送信ボタンを押されたときの処理の中身
     */
    public IPage formSubmit(IRequestCycle requestCycle) {
        /** 入力チェックに引っかかったときの処理 */
        IValidationDelegate delegate = (IValidationDelegate) getBeans().getBean("delegate"); 
        // Returning null keeps Tapestry on this page, so the delegate's field errors are shown
        // again with the form.
        if (delegate.getHasErrors()) {
            System.out.println("入力値検証でエラーが発生しました。");
            return null;
        } else {
            /** パラメーター付きで次のページへ遷移する */
            InsertTextResult result = (InsertTextResult) getResult();
            // The values are copied onto the result page instance before it is returned, so they
            // are set when it renders. The cast above requires the page injected as
            // InsertTextResult to be of this class.
            result.setName(getName());
            result.setComment(getComment());
            return result;
        }
    }
}
