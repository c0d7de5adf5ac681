/*
 * Right-hand home page with no logic. It exposes the injected IBatisImpl through getIbatis for the
 * template; no shown Java code calls it.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.html.BasePage;

/**
 * ホーム画面の右メニュー画面の画面クラス。
 *
 */
public abstract class HomeRight extends BasePage {
    
    private static final Log log = LogFactory.getLog(HomeRight.class);
    
    /**
     * ibatisを取得する。
     * 
     * @return ibatisサービス
     */
    public abstract IBatisImpl getIbatis();

}
