/*
 * Lists Parent records and opens a detail page for the one chosen. attach reloads the whole list
 * through the ParentDAO of the injected IBatisImpl every time the page is attached.
 * parentSelectAction takes the Parent held in oneParent, which the template assigns, logs it,
 * hands it to ActionLinkDetail and activates that page.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.List;

import jp.quadevex.goldfish.example.ibatis.dao.ParentDAO;
import jp.quadevex.goldfish.example.ibatis.domain.Parent;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;

/**
 * Tapestry4のサンプルのActionLink用の画面クラス。
 *
 */
public abstract class ActionLink extends BasePage {

    /**
     * Shared by all instances; used only by parentSelectAction.
     */
    private static final Log log = LogFactory.getLog(
        ActionLink.class);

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
     * 画面初期表示時に呼ばれるattachメソッドをオーバーライドする。
     *
     * <p>
     * IBatisで規定したParentの名称の一覧を表示する処理を実装する。
     * </p>
     * 
     * @see org.apache.tapestry.AbstractPage#attach(org.apache.tapestry.IEngine, org.apache.tapestry.IRequestCycle)
     */
    public void attach(IEngine engine, IRequestCycle cycle) {
        // The superclass attach runs first, so the page is attached to the engine and cycle before
        // its properties are set.
        super.attach(engine, cycle);

        // IBatisで定義した処理を実行する
        ParentDAO parentDAO = this.getIbatis().getParentDAO();
        // The no-argument selectByPrimaryKey returns a List, which the template reads as
        // parentList.
        this.setParentList(parentDAO.selectByPrimaryKey());
    }
    
    // *************************************************************
    // *
    // * 以下、ActionLink
    // *
    // ***************************************************************
    
    /**
     * Tml側で指定されたParentの情報を表示するイベントハンドラ。
     * 
     * @param cycle 
     */
    public void parentSelectAction(IRequestCycle cycle) {
        
        log.info("parentSelectAction started.");

        IBatisImpl impl = this.getIbatis();
        ParentDAO parentDAO = impl.getParentDAO();
        // oneParent has to be non-null here; if it is null, the log calls below throw a
        // NullPointerException.
        Parent parent = this.getOneParent();
        
        log.info("selected parentId is " + parent.getParentId());
        log.info("selected parentName is " + parent.getName());
        
        // 明細画面の取得、IBatisから取得した情報の設定
        ActionLinkDetail page = (ActionLinkDetail)cycle.getPage("ActionLinkDetail");
        // The same Parent reference is handed over before activate, so the detail page already has
        // it when it renders.
        page.setOneParent(parent);

        // 明細画面の表示
        cycle.activate(page);
        
        // Logged after activate returns; the detail page is rendered as the response.
        log.info("parentSelectAction executed.");
    }

}
