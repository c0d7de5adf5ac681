/*
 * Page that only holds properties and has no logic of its own. Its parentList is set by
 * ForExample.formSubmit before this page is returned for rendering, and the template reads it. No
 * shown Java code calls getIbatis, getOneParent or setOneParent.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.List;

import jp.quadevex.goldfish.example.ibatis.domain.Parent;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.html.BasePage;

/**
 * Foreachのサンプル画面クラス。
 */
public abstract class ForeachExample extends BasePage {

	private static final Log log = LogFactory.getLog(ForeachExample.class);
	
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
}
