/*
 * A display-only page that holds the name and comment which InsertTextExample sets before
 * returning it. The values shown come from the submitting page rather than from a form on this
 * one.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;

public abstract class InsertTextResult extends BasePage implements PageBeginRenderListener {
    /** 入力された名前を表示するテキストボックス */
    public abstract String getName();
    public abstract void setName(String name);
    
    /** 入力されたコメントを表示するテキストエリア */
    public abstract String getComment();
    public abstract void setComment(String comment);

    /**
     * 表示処理直前の処理
     */
    public void pageBeginRender(PageEvent event) {
        super.pageEndRender(event);
    }


}
