/*
 * Lists Parents in a form and, on submit, hands that list to the ForeachExample page.
 * pageBeginRender loads all Parents into parentList. formSubmit walks the list, logging each id
 * and name, then sets the same List on the injected ForeachExample page and returns that page as
 * the response. Both pages then hold the same List object.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.Iterator;
import java.util.List;

import jp.quadevex.goldfish.example.ibatis.dao.ParentDAO;
import jp.quadevex.goldfish.example.ibatis.domain.Parent;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;

/**
 * for文の実行のサンプルを実装する画面クラス。
 */
public abstract class ForExample extends BasePage 
	implements PageBeginRenderListener {

    /**
     * Used for the start and end messages and for each Parent's values.
     */
    private static final Log log = LogFactory.getLog(
            ForExample.class);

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
     * ForeachExampleページを取得する。
     * 
     * @return ForeachExampleページ
     */
    public abstract ForeachExample getForeach();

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
        
        if (log.isInfoEnabled()) {
        	log.info("pageBeginRender started.");
        }

        IBatisImpl iBatisImpl = this.getIbatis();
        ParentDAO parentDAO = iBatisImpl.getParentDAO();
        // The no-argument selectByPrimaryKey returns the List that formSubmit later iterates.
        List parentList = parentDAO.selectByPrimaryKey();
        this.setParentList(parentList);

        if (log.isInfoEnabled()) {
        	log.info("pageBeginRender executed.");
        }
    }

    // *************************************************************
    // *
    // * 以下TML側のシンボルに対応したEvent Handler
    // *
    // ***************************************************************
    
    /**
     * 送信されたParentの一覧をログに出力し、Foreachページへ渡す。
     * 
     * @param cycle 
     * @return ForeachExample Foreachページ
     */
    public IPage formSubmit(IRequestCycle cycle) {
    	
    	if (log.isInfoEnabled()) {
        	log.info("formSubmit started.");
    	}
    	
        // parentList has to be non-null at submit; a null list throws a NullPointerException here.
        Iterator itr = this.getParentList().iterator();
        // A loop with no init or update, equivalent to a while over the iterator. Each element is
        // cast to Parent, so any other element type throws ClassCastException.
        for (; itr.hasNext(); ) {
    		Parent parent = (Parent)itr.next();
    		// Each value is logged in its own guarded call, so the two lines appear separately for
    		// each Parent.
    		if (log.isInfoEnabled()) 
    			log.info("parentId = " + parent.getParentId());
    		if (log.isInfoEnabled()) 
    			log.info("name = " + parent.getName());
    	}

    	if (log.isInfoEnabled()) {
    		log.info("formSubmit executed.");
    	}
    	
    	// getForeach returns the injected ForeachExample page instance for this request.
    	ForeachExample page = this.getForeach();
    	// The List reference is passed as is, so changes made through either page affect both.
    	page.setParentList(this.getParentList());
    	
        // Returning the page makes Tapestry render ForeachExample instead of this page.
        return page;
    }

}
