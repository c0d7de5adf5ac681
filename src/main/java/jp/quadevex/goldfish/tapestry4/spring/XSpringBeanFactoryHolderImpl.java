/*
 * Lazily supplies the Spring bean factory to the HiveMind holder. If the superclass holds none
 * when it is first requested, the root web application context is taken from the Tapestry
 * WebContext and stored through super.setBeanFactory, so later calls return that same instance.
 * setContext must therefore run before the first getBeanFactory call whenever no factory was
 * injected. Registry shutdown reuses the same getter to reach the context it closes.
 */
package jp.quadevex.goldfish.tapestry4.spring;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hivemind.events.RegistryShutdownListener;
import org.apache.hivemind.lib.impl.SpringBeanFactoryHolderImpl;
import org.apache.tapestry.web.WebContext;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * WebContextからSpringのWebApplicationContextを取得するSpringBeanFactoryHolderImpl<br>
 * BeanFactoryが未設定の場合、WebContextに登録されたWebApplicationContextを設定する。<br>
 * web.xmlにはContextLoaderListenerを登録しておく必要がある。<br>
 * レジストリの停止時にはコンテキストをクローズする。
 */
public class XSpringBeanFactoryHolderImpl extends SpringBeanFactoryHolderImpl implements RegistryShutdownListener{
    
    private static final Log log = LogFactory.getLog(XSpringBeanFactoryHolderImpl.class);
    
    /**
     * Source of the root context attribute; only read on the lazy path in getBeanFactory.
     */
    private WebContext _context;

    public void setContext(WebContext context) {
        this._context = context;
    }
    
    public WebContext getContext() {
        return this._context;
    }

    public BeanFactory getBeanFactory() {
        if (super.getBeanFactory() == null) {
            if (log.isInfoEnabled()) {
                log.info("super.getBeanFactory is null");
            }
            // The required lookup throws IllegalStateException instead of returning null, so a
            // missing context aborts here rather than storing null in the holder.
            super.setBeanFactory(XWebApplicationContextUtils.getRequiredWebApplicationContext(getContext()));
        }
        BeanFactory factory = super.getBeanFactory();
        if (factory == null) {
            if (log.isWarnEnabled()) {
                log.warn("beanFactory is still null.");
            }
        }
        // The factory is returned even when the warning above fired, so a null result still
        // reaches the caller.
        return factory;
    }

    /**
     * Closes the context on registry shutdown, taking it from the WebContext if it was never
     * requested; this assumes the factory is a ConfigurableApplicationContext, otherwise the cast
     * throws.
     */
    public void registryDidShutdown() {
        if (log.isInfoEnabled()) {
            log.info("registryDidShutdown executed.");
        }
        ((ConfigurableApplicationContext)getBeanFactory()).close();
    }
}
