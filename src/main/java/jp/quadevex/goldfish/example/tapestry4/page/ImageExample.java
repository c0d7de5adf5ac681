/*
 * Shows an image from a fixed URL. attach builds an ExternalAsset for that path and stores it in
 * tomcatAsset, where the template reads it.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.tapestry.IAsset;
import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.asset.ExternalAsset;
import org.apache.tapestry.html.BasePage;

/**
 * 画像を表示するサンプル画面クラス。
 */
public abstract class ImageExample extends BasePage {

    /**
     * Property read by the template to obtain the image asset.
     */
    public abstract IAsset getTomcatAsset();

    public abstract void setTomcatAsset(IAsset asset);

    public void attach(IEngine engine, IRequestCycle cycle) {

        // The superclass attach runs before the asset is set.
        super.attach(engine, cycle);

        // The path is absolute and includes the web context name, so the image resolves only when
        // the application is deployed under that context.
        String url = "/helloTapestry4/images/tomcat.gif";
        ExternalAsset asset = new ExternalAsset(url, null);

        // Reassigned on every attach.
        this.setTomcatAsset(asset);
    }
}
