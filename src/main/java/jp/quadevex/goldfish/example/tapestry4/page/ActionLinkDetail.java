/*
 * Detail page that shows one Parent and contains no logic of its own. Its oneParent property is
 * filled by ActionLink.parentSelectAction before that method activates this page.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import jp.quadevex.goldfish.example.ibatis.domain.Parent;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.html.BasePage;

/**
 * Tapestry4のサンプルのActionLink用の明細画面クラス。
 */
public abstract class ActionLinkDetail extends BasePage {
    
    private static Log log = LogFactory.getLog(
            ActionLinkDetail.class);

    /**
     * IBatisImplを取得する。
     * 
     * @return IBatis実装クラス
     */
    public abstract IBatisImpl getIBatisImpl();
    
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
