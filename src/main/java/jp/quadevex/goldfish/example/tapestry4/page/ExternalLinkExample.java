/*
 * Loads every Child row into childList for the template to render. pageBeginRender gets the
 * ChildDAO from the injected IBatisImpl and replaces the list on each render, so each render
 * queries the data again. The oneChild property is not touched by the Java code here.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.List;

import jp.quadevex.goldfish.example.ibatis.dao.ChildDAO;
import jp.quadevex.goldfish.example.ibatis.domain.Child;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;

/**
 * 外部リンクサンプルのための画面クラス。
 *
 */
public abstract class ExternalLinkExample extends BasePage 
	implements PageBeginRenderListener {

    /**
     * Used only for the start and end messages of pageBeginRender.
     */
    private static final Log log = LogFactory.getLog(ExternalLinkExample.class);

    /**
     * IBatisImplを取得する。
     * 
     * @return IBatis実装クラス
     */
    public abstract IBatisImpl getIbatis();
    
    /**
     * Childのリストを取得する。
     * 
     * @return Childのリスト
     */
    public abstract List getChildList();
    
    /**
     * Childのリストを設定する。
     * 
     * @param childList Childのリスト
     */
    public abstract void setChildList(List childList);
    
    /**
     * 1つのChildを取得する。
     * 
     * @return Child
     */
    public abstract Child getOneChild();
    
    /**
     * 1つのChildを設定する。
     * 
     * @param child Childクラス
     */
    public abstract void setOneChild(Child child);

    /**
     * 画面初期表示時に呼ばれるPageBeginRenderListenerを実装する。
     *
     * <p>
     * IBatisで規定したChildの一覧を表示する処理を実装する。
     * </p>
     * 
     * @see org.apache.tapestry.event.PageBeginRenderListener#pageBeginRender(org.apache.tapestry.event.PageEvent)
     */
    public void pageBeginRender(PageEvent event) {

        // The guard avoids the logging call when info level is disabled.
        if (log.isInfoEnabled()) {
            log.info("pageBeginRender started.");
        }
        
        IBatisImpl impl = this.getIbatis();
        ChildDAO dao = impl.getChildDAO();
        // The no-argument selectByPrimaryKey returns a List of Child rows.
        List childList = dao.selectByPrimaryKey();
        // Replaces any earlier list, so the template always shows the latest query result.
        this.setChildList(childList);
        
        if (log.isInfoEnabled()) {
            log.info("pageBeginRender executed.");
        }
    }
    
}
