package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.List;

import jp.quadevex.goldfish.example.bean.Browser;
import jp.quadevex.goldfish.example.bean.BrowserList;
import jp.quadevex.goldfish.example.tapestry4.model.BrowserModel;

import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.InjectObject;
import org.apache.tapestry.html.BasePage;

public abstract class PropertySelectionExample extends BasePage {

	private BrowserModel browserModel = null;

	@InjectObject("spring:browserList")
	public abstract BrowserList getSpringBrowsers();
	public abstract Browser getBrowser();
	public abstract void setBrowser(Browser browser);

	/**
	 * Built lazily once per request from the injected browser list, then reused until detach.
	 */
	public BrowserModel getBrowserModel(){
		if(browserModel == null){
			List list = getSpringBrowsers().getBrowsers();
			browserModel = new BrowserModel(list);
		}
		return browserModel;
	}

	/**
	 * detach を override し、コンポーネントをリフレッシュする場合、
	 * インスタンス変数はリセッットするようする
	 */
	public void detach(){
		super.detach();
		// Dropping the cached model makes the next request rebuild it from the current browser
		// list.
		browserModel = null;
	}

	/**
	 * getBrowser() is null when nothing was selected, in which case the id lookup throws.
	 */
	public void formSubmit(IRequestCycle cycle){
		Browser browser = getBrowser();
		System.out.println("id = " + browser.getId());
		System.out.println("name = " + browser.getName());
		System.out.println("label = " + browser.getLabel());
	}

}
