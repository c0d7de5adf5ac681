package jp.quadevex.goldfish.example.tapestry4.page;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.valid.IValidationDelegate;

@SuppressWarnings("unchecked")
public abstract class ImageSubmitExample extends BasePage {

	private static final Log log = LogFactory.getLog(ImageSubmitExample.class);

	public abstract String getInputName();
	public abstract void setInputName(String inputName);
	public abstract ImageSubmitResult getResult();
	
    /**
     * Returning null keeps the user on this page to show validation errors; otherwise the injected
     * result page is filled in and rendered.
     */
    public IPage formSubmit(IRequestCycle cycle) {
        log.info("formSubmit started.");

        // The bean named "delegate" must be declared in the page specification, or the cast fails
        // at runtime.
        IValidationDelegate delegate = (IValidationDelegate)getBeans().getBean("delegate");
        if (delegate.getHasErrors()) return null;
        
        ImageSubmitResult result = getResult();
        result.setInputName(getInputName());
        return result;
    }
    
    public void testAction(IRequestCycle cycle) {
        log.info("from testAction");
    }

}
