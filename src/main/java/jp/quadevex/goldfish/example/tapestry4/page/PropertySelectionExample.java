/*
 * Page that offers the Spring-supplied browser list as a drop-down and prints the chosen Browser
 * on submit. The selection model is built lazily from that list on first use and cached in a field
 * until detach clears it.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.List;

import jp.quadevex.goldfish.example.bean.Browser;
import jp.quadevex.goldfish.example.bean.BrowserList;
import jp.quadevex.goldfish.example.tapestry4.model.BrowserModel;

import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.InjectObject;
import org.apache.tapestry.html.BasePage;

public abstract class PropertySelectionExample extends BasePage {

    /**
     * Per-instance cache; null means the model is rebuilt on the next getBrowserModel call.
     */
    private BrowserModel browserModel = null;

    @InjectObject("spring:browserList")
    public abstract BrowserList getSpringBrowsers();

    public abstract Browser getBrowser();

    public abstract void setBrowser(Browser browser);

    public BrowserModel getBrowserModel() {
        if (browserModel == null) {
            List list = getSpringBrowsers().getBrowsers();
            browserModel = new BrowserModel(list);
        }

        return browserModel;
    }

    
    /**
     * Clearing the cache makes the next request served by this page instance build a model from
     * the current list instead of reusing the old one.
     */
    public void detach() {
        super.detach();
        
        browserModel = null;
        
    }

    /**
     * getBrowser() is null if nothing was selected, and nothing is then printed.
     */
    public void formSubmit(IRequestCycle cycle) {

        Browser browser = getBrowser();
        if (browser == null) {
            return;
        }
        System.out.println("id = " + browser.getId());
        System.out.println("name = " + browser.getName());
        System.out.println("label = " + browser.getLabel());
    }

}
