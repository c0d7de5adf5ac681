/*
 * Page whose stylesheet can be switched between two entries of the Shell stylesheet map. attach
 * picks key "1" and builds the stylesheet asset only when none is set yet, then writes the key and
 * the asset back. changeAction flips the key and rebuilds the asset. Both build the URL from the
 * context path, then "/css/", then the file name mapped to the key.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.Map;

import jp.quadevex.goldfish.example.bean.Shell;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IAsset;
import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.asset.ExternalAsset;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.web.WebRequest;

public abstract class ShellExample extends BasePage {

    private static final Log log = LogFactory.getLog(ShellExample.class);

    public abstract Shell getShell();

    public abstract WebRequest getRequest();

    public abstract IAsset getStylesheet();

    public abstract void setStylesheet(IAsset stylesheet);

    public abstract String getKey();

    public abstract void setKey(String key);

    public void attach(IEngine engine, IRequestCycle cycle) {

        super.attach(engine, cycle);

        IAsset stylesheet = getStylesheet();
        String key = getKey();

        // With no stylesheet yet, the default key "1" replaces any stored key. For example,
        // context path /shop and a map entry "1" -> a.css give /shop/css/a.css.
        if (stylesheet == null) {
            Map stylesheets = getShell().getStylesheets();
            key = "1";

            String cssName = (String) stylesheets.get(key);

            String contextPath = getRequest().getContextPath();

            stylesheet = new ExternalAsset(contextPath + "/css/" + cssName, null);

            log.info("stylesheet = " + contextPath + "/css/" + cssName);
        }

        // Runs in both branches, so an existing stylesheet keeps its stored key.
        setKey(key);
        setStylesheet(stylesheet);
    }

    /**
     * The key passed in is the one currently shown. Only "1" becomes "2"; any other value,
     * including "2", becomes "1".
     */
    public void changeAction(String selectedkey) {

        log.info("changeAction started.");

        String key = selectedkey;

        // toggle between the two stylesheets
        if (key.equals("1")) {
            key = "2";
        } else {
            key = "1";
        }

        Map stylesheets = getShell().getStylesheets();

        String cssName = (String) stylesheets.get(key);

        String contextPath = getRequest().getContextPath();

        IAsset stylesheet = new ExternalAsset(contextPath + "/css/" + cssName, null);

        setKey(key);
        setStylesheet(stylesheet);

        log.info("changeAction executed.");

    }
}
