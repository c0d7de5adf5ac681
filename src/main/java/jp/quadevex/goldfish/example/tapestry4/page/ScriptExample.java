/*
 * A form page with user id and password properties. Its submit listener returns null in both
 * branches, so Tapestry always shows this page again, and on validation errors it also prints a
 * message to standard output.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.valid.IValidationDelegate;

public abstract class ScriptExample extends BasePage implements PageBeginRenderListener {

    /** 実行結果を表示するページ */
    @InjectPage("InsertTextResult") 
    public abstract IPage getResult();

    /** ユーザーID入力テキストボックス */
    public abstract String getUserid();
    public abstract void setUserid(String userid);

    /** パスワード入力テキストボックス */
    public abstract String getPassword();
    public abstract void setPassword(String password);
    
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
        // Errors recorded in the delegate are shown with the redisplayed form.
        if (delegate.getHasErrors()) {
            System.out.println("入力値検証でエラーが発生しました。");
            return null;
        } else {
            /** 遷移せず同じページを表示する */
            return null;
        }
    }
}
