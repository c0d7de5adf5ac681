/*
 * A form page that, before each render, turns its two submit-button image assets into URL strings
 * kept in page properties. Its submit listener either stays on the page after validation errors or
 * logs the entered name and returns itself. The plain field selected is per-request state that
 * detach clears, while yourName and the URL properties are abstract properties managed by the
 * framework.
 */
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

public abstract class LinkSubmitExample extends BasePage implements PageBeginRenderListener {

    private static final Log log = LogFactory.getLog(LinkSubmitExample.class);

    private String selected = null;
    public String getSelected() {
        return selected;
    }
    public void setSelected(String selected) {
        this.selected = selected;
    }
    
    /** 選択中のタグを示す文字列 */
    private String selectedTag = "OK";

    public String getSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }


    /** 名前（入力して任意の名前を入力） */
    public abstract String getYourName();
    public abstract void setYourName(String yourName);

    /** 送信ボタン画像 */
    public abstract IAsset getSubmitAsset();
    public abstract IAsset getSubmitMouseoutAsset();
    
    public abstract String getSubmitAssetURL();
    public abstract void setSubmitAssetURL(String submitAssetURL);
    
    public abstract String getSubmitMouseoutAssetURL();
    public abstract void setSubmitMouseoutAssetURL(String url);
    
    /**
     * 表示処理直前の処理
     */
    public void pageBeginRender(PageEvent event){
        log.info("pageBeginRender started.");
        IAsset submitAsset = getSubmitAsset();
        IAsset submitMouseoutAsset = getSubmitMouseoutAsset();

        // Storing the built URLs as string properties lets the template use them directly. Each
        // buildURL call computes the URL again, so the logging below builds it a second time.
        setSubmitAssetURL(submitAsset.buildURL());
        setSubmitMouseoutAssetURL(submitMouseoutAsset.buildURL());
        
        log.info("submitAsset url = " + submitAsset.buildURL());
        log.info("submitMouseoutAsset url = " + submitMouseoutAsset.buildURL());
        log.info("selected = " + selected);

        log.info("pageBeginRender executed.");
    }

    /**
     * 送信ボタンを押されたときの処理の中身
     */
    public IPage formSubmit(IRequestCycle requestCycle){
        log.info("formSubmit started.");
        /** 入力チェックに引っかかったときの処理 */
        IValidationDelegate delegate = (IValidationDelegate) getBeans().getBean("delegate"); 
        if (delegate.getHasErrors()){
            return null;
        }else{
            /** 正常時の処理 */
            log.info("formSubmit executed.");
            /** 処理後に同じページに戻る */
            log.info("お名前は、" + getYourName() + "です。");
            log.info("selected = " + selected);
            // Returning this renders the same page again, which runs pageBeginRender again before
            // output.
            return this; 
        }
    }
    
    /**
     * Tapestry pools page instances between requests, so plain instance fields must be reset here
     * before super.detach. Otherwise the next request served by this instance would see the old
     * selected value.
     */
    public void detach() {
        selected = null;
        super.detach();
    }
}
