package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IAsset;
import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.valid.IValidationDelegate;

/**
 * リンクメソッドに関するサンプルクラスです。
 */

public abstract class LinkSubmitExample extends BasePage implements PageBeginRenderListener {

	private static final Log log = LogFactory.getLog(LinkSubmitExample.class);
	
	/**
	 * A plain field rather than an abstract property, so the framework does not reset it between
	 * requests; detach clears it by hand.
	 */
	private String selected = null;
	
	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	private String selectedTag = "OK";
	
	public String getSelectedTag() {
		return selectedTag;
	}

	public void setSelectedTag(String selectedTag) {
		this.selectedTag = selectedTag;
	}

	public abstract String getYourName();
	public abstract void setYourName(String yourName);
	public abstract IAsset getSubmitAsset();
	public abstract IAsset getSubmitMouseoutAsset();
	public abstract String getSubmitAssetURL();
	public abstract void setSubmitAssetURL(String url);
	public abstract String getSubmitMouseoutAssetURL();
	public abstract void setSubmitMouseoutAssetURL(String url);

	/**
	 * Asset URLs are rebuilt on every render so the template can use them for the image and its
	 * mouse-out swap.
	 */
	public void pageBeginRender(PageEvent event) {
		log.info("pageBeginRender started.");
		IAsset markAsset = getSubmitAsset();
		IAsset outAsset = getSubmitMouseoutAsset();
        setSubmitAssetURL(markAsset.buildURL());
        setSubmitMouseoutAssetURL(outAsset.buildURL());
        log.info("submitAsset url = "+ markAsset.buildURL());
        log.info("submitMouseoutAsset url = "+ outAsset.buildURL());
        log.info("selected = " + selected);
		log.info("pageBeginRender executed.");    	
    }
	
    /**
     * Returning this renders the same page again after a valid submit; returning null on errors
     * keeps the validation messages.
     */
    public IPage formSubmit(IRequestCycle cycle) {
        log.info("formSubmit started.");

        IValidationDelegate delegate = 
        	(IValidationDelegate)getBeans().getBean("delegate");
        if (delegate.getHasErrors()) return null;

        log.info("formSubmit executed.");
        
        log.info("お名前は、" + getYourName() + "です。");
        log.info("selected = " + selected);
        
        return this;
    }    
	
    /**
	 * detach を override し、コンポーネントをリフレッシュする場合、
	 * インスタンス変数はリセッットするようする
	 */
	public void detach(){
		// Cleared before super.detach so a pooled page instance does not carry one user's
		// selection into the next request. selectedTag is not reset, so its changes persist across
		// requests.
		selected = null;
		super.detach();
	}
}
