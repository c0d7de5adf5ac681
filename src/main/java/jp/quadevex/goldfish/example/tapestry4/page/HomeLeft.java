/*
 * Builds the left menu from the message "pages", a space-separated list of page names.
 * pageBeginRender splits that message once per page instance, keeps the array in _pages, and sets
 * it into the pages property on every render. getPropkey supplies the message text.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.TapestryUtils;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;

/**
 * ホーム画面の左メニュー画面のクラス。
 *
 */
public abstract class HomeLeft extends BasePage 
    implements PageBeginRenderListener {

    /**
     * Used only for the start and end messages of pageBeginRender.
     */
    private static final Log log = LogFactory.getLog(HomeLeft.class);

    /**
     * Filled on the first render of this instance and never cleared, so later changes to the
     * "pages" message are not seen by this instance.
     */
    private String[] _pages;

    /**
     * 左メニューに表示する画面の一覧を取得する。
     *
     * @return 画面の配列
     */
    public abstract String[] getPages();

    /**
     * 表示する画面の一覧を設定する。
     *
     * @param pages 画面の配列
     */
    public abstract void setPages(String[] pages);

    /**
     * 表示する画面の名前を取得する。
     *
     * @return 画面の名前
     */
    public abstract String getOnepage();

    /**
     * 画面の名前を設定する。
     *
     * @param page 画面の名前
     */
    public abstract void setOnepage(String page);

    /**
     * 画面初期表示時に呼ばれるPageBeginRenderListenerを実装する。
     *
     * <p>
     * 左メニューに表示する画面の一覧を設定するために、プロパティファイル
     * からページ定義を読み込んで画面表示する。
     * </p>
     *
     * @see org.apache.tapestry.event.PageBeginRenderListener#pageBeginRender(org.apache.tapestry.event.PageEvent)
     */
    public void pageBeginRender(PageEvent event) {

        // The guard skips the logging call when info level is disabled.
        if (log.isInfoEnabled()) {
            log.info("pageBeginRender started.");
        }

        // 最初の一回のみリストを処理する
        if (_pages == null)
            _pages = TapestryUtils.split(getPropkey(), ' ');

        // Set on every render, not only when the array is first built, so the pages property holds
        // the array at each render. For example, a message "Home ForExample" yields the two names
        // Home and ForExample.
        this.setPages(_pages);

        if (log.isInfoEnabled()) {
            // Logged after pages has been set.
            log.info("pageBeginRender executed.");
        }
    }

    /**
     * メッセージ"pages"に定義された画面名の一覧（空白区切り）を取得する。
     *
     * @return 空白区切りの画面名の一覧
     */
    public String getPropkey() {

        // Tml内で指定されているシンボルを取得する
        return getMessages().getMessage("pages");
    }

}
