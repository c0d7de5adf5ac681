/*
 * Page showing the Spring-supplied browsers as radio choices. attach copies that list into the
 * browsers property on every attach, so it is in place for both rendering and form submission.
 * formSubmit checks the validation delegate bean and logs the chosen browser only when there were
 * no errors.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.List;

import jp.quadevex.goldfish.example.bean.BrowserList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.valid.IValidationDelegate;

public abstract class RadioExample extends BasePage {

    private static final Log log = LogFactory.getLog(RadioExample.class);

    public abstract BrowserList getSpringBrowsers();

    public abstract List getBrowsers();

    public abstract void setBrowsers(List browsers);

    public abstract String getSelectedBrowser();

    public abstract void setSelectedBrowser(String selectedBrowser);

    public void attach(IEngine engine, IRequestCycle cycle) {

        super.attach(engine, cycle);

        List browsers = getSpringBrowsers().getBrowsers();

        setBrowsers(browsers);

    }

    public void formSubmit(IRequestCycle cycle) {

        // The delegate is fetched by the bean name "delegate", which the page's bean definitions
        // must provide; when it reports errors, the selection is not logged.
        IValidationDelegate delegate = (IValidationDelegate) getPage().getBeans().getBean("delegate");

        if (delegate.getHasErrors()) {
            log.info("入力検証でエラーが発生しました。");
            return;
        }
        
        log.info("Your selected browser is " + getSelectedBrowser());

    }
}
