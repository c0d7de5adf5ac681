/*
 * Lists Parents and opens the detail of the one whose id a DirectLink carries. pageBeginRender
 * reloads the full list on every render. selectAction receives the parentId as its listener
 * parameter and looks up that row with a ParentKey. When a row is found, it is handed to
 * DirectLinkDetail and that page is activated; when none is found, the method returns and this
 * page renders again.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.List;

import jp.quadevex.goldfish.example.ibatis.dao.ParentDAO;
import jp.quadevex.goldfish.example.ibatis.domain.Parent;
import jp.quadevex.goldfish.example.ibatis.domain.ParentKey;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;

/**
 * DirectLinkを利用するサンプル用の画面クラス。
 *
 */
public abstract class DirectLinkExample extends BasePage 
	implements PageBeginRenderListener {

    /**
     * Used only by selectAction.
     */
    private static final Log log = LogFactory.getLog(DirectLinkExample.class);

    /**
     * IBatisImplを取得する。
     * 
     * @return IBatis実装クラス
     */
    public abstract IBatisImpl getIbatis();
    
    /**
     * Parentのリストを取得する。
     * 
     * @return Parentのリスト
     */
    public abstract List getParentList();
    
    /**
     * Parentのリストを設定する。
     * 
     * @param parentList Parentのリスト
     */
    public abstract void setParentList(List parentList);
    
    /**
     * 1つのParentを取得する。
     * 
     * @return Parent
     */
    public abstract Parent getOneParent();
    
    /**
     * 1つのParentを設定する。
     * 
     * @param parent Parentクラス
     */
    public abstract void setOneParent(Parent parent);

    /**
     * 画面初期表示時に呼ばれるPageBeginRenderListenerを実装する。
     * 
     * <p>
     * IBatisで規定したParentの名称の一覧を表示する処理を実装する。
     * </p>
     * 
     * @see org.apache.tapestry.event.PageBeginRenderListener#pageBeginRender(org.apache.tapestry.event.PageEvent)
     */
    public void pageBeginRender(PageEvent event) {
        // IBatisで定義した処理を実行する
        IBatisImpl impl = this.getIbatis();
        ParentDAO parentDAO = impl.getParentDAO();
        // The no-argument selectByPrimaryKey returns a List, which is stored for the template on
        // every render, including the re-render after a failed lookup.
        List parentList = parentDAO.selectByPrimaryKey();
        this.setParentList(parentList);
    }
    
    // *************************************************************
    // *
    // * 以下、DirectLink
    // *
    // ***************************************************************
    
    /**
     * Tml側で指定したparentIDに対応するParentの情報を表示するイベントハンドラ。
     * 
     * @param cycle 
     * @param parentId
     */
    public void selectAction(IRequestCycle cycle, Integer parentId) {
        
        log.info("selectAction started.");
        
        // A null parentId throws a NullPointerException here, before any lookup is made.
        log.info("ParentId is " + parentId.toString());
        
        ParentDAO dao = this.getIbatis().getParentDAO();
        // The key carries only the id, which is the one value the lookup uses.
        ParentKey key = new ParentKey();
        key.setParentId(parentId);
        // The result is null if no row matches, and the list is then shown again.
        Parent parent = dao.selectByPrimaryKey(key);
        if (parent == null) {
            return;
        }
        
        // Reached only when a row was found, so parent is non-null here.
        log.info("selected parentId is " + parent.getParentId());
        log.info("selected parentName is " + parent.getName());

        // 明細画面の取得、IBatisから取得した情報の設定
        DirectLinkDetail page = (DirectLinkDetail)cycle.getPage("DirectLinkDetail");
        // The Parent is set before activate, so DirectLinkDetail has it when it renders.
        page.setOneParent(parent);

        // 明細画面の表示
        cycle.activate(page);

        // Logged after the detail page has been activated as the response.
        log.info("selectAction executed.");
    }

}
