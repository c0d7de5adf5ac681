/*
 * Finds Spring's root WebApplicationContext through a Tapestry WebContext attribute rather than a
 * servlet context. getWebApplicationContext reads the attribute stored under
 * ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE and sorts it into one of four outcomes: absent gives
 * null, a stored RuntimeException or Error is rethrown, any other non-context object raises
 * IllegalStateException, and a real context is returned. getRequiredWebApplicationContext builds
 * on it by turning the null case into an exception. Both methods are static and share no state
 * beyond the logger.
 */
package jp.quadevex.goldfish.tapestry4.spring;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.web.WebContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * WebContextから必要なWebApplicationContextを取得する。
 */
public class XWebApplicationContextUtils extends WebApplicationContextUtils {
    
    private static final Log log = LogFactory.getLog(XWebApplicationContextUtils.class);
    
    /**
     * Requires a non-null webcontext, since its getAttribute is called with no check; the checks
     * below run in a fixed order and the first match decides the outcome.
     */
    public static WebApplicationContext getWebApplicationContext(WebContext webcontext) {
        if (log.isInfoEnabled()) {
            log.info("getWebApplicationContext started.");
        }
        if (log.isDebugEnabled()) {
            log.debug("WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE = " + WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
        }
        Object object = webcontext.getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
        if (object == null) {
            if (log.isWarnEnabled()) {
                log.warn("object is null.");
            }
            // Null signals only a missing attribute; every other failure surfaces as a thrown
            // exception.
            return null;
        }
        // The attribute can hold a startup failure instead of a context, as Spring's ContextLoader
        // stores it there, so rethrowing it exposes the original cause to each caller.
        if (object instanceof RuntimeException) {
            if (log.isErrorEnabled()) {
                log.error("object instanceof is RuntimeException.");
            }
            throw (RuntimeException) object;
        }
        if (object instanceof Error) {
            if (log.isErrorEnabled()) {
                log.error("object instanceof is ERROR.");
            }
            throw (Error) object;
        }
        // For example, a String stored under the key lands here, and the message built below
        // carries this class's name followed by that object's toString.
        if (!(object instanceof WebApplicationContext)) {
            if (log.isErrorEnabled()) {
                log.error("object instanceof isn't WebApplicationContext.");
            }
            throw new IllegalStateException(new ToStringBuilder(XWebApplicationContextUtils.class).append("Root context attribute is not of type WebApplicationContext: ").append(object).toString());
        }
        if (log.isInfoEnabled()) {
            log.info("getWebApplicationContext executed.");
        }
        return (WebApplicationContext) object;
    }

    /**
     * Unlike getWebApplicationContext, never returns null: a missing context becomes an
     * IllegalStateException, and stored exceptions or wrong types propagate from that method.
     */
    public static WebApplicationContext getRequiredWebApplicationContext(WebContext context) throws IllegalStateException {
        if (log.isInfoEnabled()) {
            log.info("getRequiredWebApplicationContext started.");
        }        
        WebApplicationContext webApplicationContext = getWebApplicationContext(context);
        // Only the null outcome is handled here; exceptions from the lookup above are not caught.
        if (webApplicationContext == null) {
            if (log.isWarnEnabled()) {
                log.warn("webApplicationContext is null.");
            }
            throw new IllegalStateException("No WebApplicationContext found: no ContextLoaderListener registered?");
        }
        if (log.isDebugEnabled()) {
            log.debug("getRequiredWebApplicationContext isn't null.");
        }
        if (log.isInfoEnabled()) {
            log.info("getRequiredWebApplicationContext executed.");
        }
        return webApplicationContext;
    }
}
