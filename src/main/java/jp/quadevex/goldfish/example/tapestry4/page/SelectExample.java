/*
 * Page that lists the Spring-supplied browsers with one boolean flag each and records a chosen
 * browser on submit. attach refreshes the list but creates the flag array only when none exists,
 * so flags already set are kept. formSubmit pairs flag i with browser i.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.List;

import jp.quadevex.goldfish.example.bean.Browser;
import jp.quadevex.goldfish.example.bean.BrowserList;

import org.apache.tapestry.IEngine;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;

public abstract class SelectExample extends BasePage {

    public abstract BrowserList getSpringBrowsers();

    public abstract List getBrowsers();

    public abstract void setBrowsers(List browsers);

    public abstract Browser getBrowser();

    public abstract void setBrowser(Browser browser);

    public abstract boolean[] getSelection();

    public abstract void setSelection(boolean[] selection);
    
    public abstract Browser getSelectedBrowser();
    public abstract void setSelectedBrowser(Browser selectedBrowser);

    public void attach(IEngine engine, IRequestCycle cycle) {

        super.attach(engine, cycle);

        List browsers = getSpringBrowsers().getBrowsers();
        setBrowsers(browsers);
        
        if (getSelection() == null) {
            // Sized to the current list, with all flags initially false.
            setSelection(new boolean[browsers.size()]);
        }
    }

    public void formSubmit(IRequestCycle cycle) {

        boolean[] selection = getSelection();
        Browser[] browsers = (Browser[]) getBrowsers().toArray(new Browser[getBrowsers().size()]);
        
        System.out.println("selection is " + selection.length);
        System.out.println("Browser size is " + browsers.length);

        // Later matches overwrite earlier ones: with flags {true, false, true}, the browser at
        // index 2 ends up selected. With no flag set, the selected browser is left unchanged.
        for (int i = 0; i < selection.length; i++) {
            if (selection[i]) {
                setSelectedBrowser(browsers[i]);
            }
        }
    }
}
