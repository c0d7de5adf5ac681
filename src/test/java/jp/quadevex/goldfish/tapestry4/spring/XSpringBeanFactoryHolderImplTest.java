/*
 * Checks how Tapestry's HiveMind registry reaches the Spring root web application context. The
 * first test starts the application and confirms that the registry's Spring bean factory holder
 * and bean factory services hand out the root context and its beans. It then stops the application
 * and expects the shutdown log line and an inactive context. The second test feeds
 * XWebApplicationContextUtils proxy web contexts that carry different root attribute values and
 * checks its null, rethrow and wrong-type handling.
 */
package jp.quadevex.goldfish.tapestry4.spring;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.apache.hivemind.Registry;
import org.apache.hivemind.lib.SpringBeanFactoryHolder;
import org.apache.tapestry.web.WebContext;
import org.junit.Test;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class XSpringBeanFactoryHolderImplTest {

    @Test
    public void springNamesResolveThroughTheRootContextUntilTheRegistryShutsDown() throws Exception {
        WebApp.start();
        WebApplicationContext root = WebApplicationContextUtils.getRequiredWebApplicationContext(WebApp.servletContext());
        Registry registry = (Registry) WebApp.servletContext().getAttribute("org.apache.tapestry.Registry:helloTapestry4");
        SpringBeanFactoryHolder holder = (SpringBeanFactoryHolder) registry.getService(
                "hivemind.lib.DefaultSpringBeanFactoryHolder", SpringBeanFactoryHolder.class);
        assertSame(root, holder.getBeanFactory());
        BeanFactory spring = (BeanFactory) registry.getService("hivemind.lib.DefaultSpringBeanFactory", BeanFactory.class);
        // Both lookups return the same ibatis instance, which shows that the service delegates to
        // the root context and does not build its own beans.
        assertSame(root.getBean("ibatis"), spring.getBean("ibatis"));

        String log = WebClient.output(new WebClient.Action() {
            public void run() throws Exception {
                // Stopping here leaves the application down; the other test needs only proxies,
                // not the running application.
                WebApp.stop();
            }
        });
        assertTrue(log, log.contains("registryDidShutdown executed."));
        assertFalse(((ConfigurableApplicationContext) root).isActive());
    }

    @Test
    public void theRootContextAttributeIsChecked() {
        assertNull(XWebApplicationContextUtils.getWebApplicationContext(webContext(null)));
        assertFails(null, IllegalStateException.class);
        RuntimeException stored = new IllegalArgumentException("failed start");
        // A RuntimeException or Error stored under the attribute is thrown again as the same
        // instance, not wrapped.
        assertSame(stored, assertFails(stored, RuntimeException.class));
        Error error = new LinkageError("failed start");
        assertSame(error, assertFails(error, Error.class));
        Throwable wrongType = assertFails("not a context", IllegalStateException.class);
        assertTrue(wrongType.getMessage(), wrongType.getMessage().contains("not a context"));
    }

    private static Throwable assertFails(Object attribute, Class type) {
        try {
            XWebApplicationContextUtils.getRequiredWebApplicationContext(webContext(attribute));
        } catch (Throwable t) {
            assertTrue(t.toString(), type.isInstance(t));
            return t;
        }
        // fail sits outside the try, so its AssertionError is not caught by the catch of Throwable
        // above.
        fail("no exception for " + attribute);
        return null;
    }

    private static WebContext webContext(final Object root) {
        return (WebContext) Proxy.newProxyInstance(WebContext.class.getClassLoader(), new Class[] { WebContext.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Every call answers with root for the root context key and with null
                        // otherwise; a method called with no arguments gets a null args array and
                        // would fail on args[0].
                        return WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE.equals(args[0]) ? root : null;
                    }
                });
    }
}
