/*
 * Page reached through an external link URL; it shows one Child. Tapestry calls
 * activateExternalPage with the parameters carried in the link. The first parameter is used as the
 * child id, looked up through the ChildDAO of the injected IBatisImpl, and stored in oneChild for
 * the template.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import jp.quadevex.goldfish.example.ibatis.dao.ChildDAO;
import jp.quadevex.goldfish.example.ibatis.domain.Child;
import jp.quadevex.goldfish.example.ibatis.domain.ChildKey;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IExternalPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;

/**
 * 外部リンクのサンプルのための明細画面クラス。
 *
 */
public abstract class ExternalLinkDetail extends BasePage 
	implements IExternalPage {
    
    /**
     * Logs the start, the parameter count and the end of activateExternalPage.
     */
    private static final Log log = LogFactory.getLog(
        ExternalLinkDetail.class);

    /**
     * IBatisImplを取得する。
     * 
     * @return IBatis実装クラス
     */
    public abstract IBatisImpl getIbatis();
    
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
     * 外部からのリクエストを処理するメソッド。
     *
     * <p>
     * 該当するchildIdのChild情報を表示するように実装する。
     * </p>
     * 
     * @see org.apache.tapestry.IExternalPage#activateExternalPage(java.lang.Object[], org.apache.tapestry.IRequestCycle)
     */
    public void activateExternalPage(Object[] parameters, IRequestCycle cycle) {

        log.info("activateExternalPage started.");

        // parameters has to be non-null and non-empty: a null array throws here, and an empty one
        // makes parameters[0] throw ArrayIndexOutOfBoundsException. A first element that is not an
        // Integer throws ClassCastException, and any extra elements are ignored.
        log.info("parameter size =" + parameters.length);

        // パラメータを取得する
        Integer id = (Integer)parameters[0];

        // The key carries only the child id taken from the first parameter.
        ChildKey key = new ChildKey();
        key.setChildId(id);

        IBatisImpl impl = this.getIbatis();
        ChildDAO dao = impl.getChildDAO();
        // The lookup result is stored in oneChild as returned, with no check.
        this.setOneChild(dao.selectByPrimaryKey(key));

        log.info("activateExternalPage executed.");
    }

}
