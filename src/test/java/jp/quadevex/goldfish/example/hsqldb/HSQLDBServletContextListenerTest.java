/*
 * Tests HSQLDBServletContextListener two ways: through the running WebApp it checks the shipped
 * row counts and that stopping the webapp takes the database server down; with a proxy
 * ServletContext it checks that contextDestroyed wraps a failed shutdown, keeping the cause and
 * its message.
 */
package jp.quadevex.goldfish.example.hsqldb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import jp.quadevex.goldfish.example.WebApp;

import org.junit.Test;

public class HSQLDBServletContextListenerTest {

    @Test
    public void theServerRunsWithTheShippedTablesAndShutsDownWithTheApplication() throws Exception {
        WebApp.start();
        ServletContext context = WebApp.servletContext();
        // The JDBC URL and user come from the webapp's own context init parameters.
        String url = context.getInitParameter("url");
        Connection con = DriverManager.getConnection(url, context.getInitParameter("userid"), "");
        try {
            // Three parents and four children are the shipped rows the DAO tests also expect to
            // find again.
            assertEquals(3, count(con, "PARENT"));
            assertEquals(4, count(con, "CHILD"));
        } finally {
            con.close();
        }

        // stop clears the server, so a later WebApp.start in this JVM copies the webapp again and
        // begins with the shipped database.
        WebApp.stop();
        // still running here: the server's SHUTDOWN did not end the JVM
        try {
            // A connection that still succeeds means the server outlived the application.
            DriverManager.getConnection(url, "sa", "").close();
            fail("the server still answers after the application stopped");
        } catch (SQLException expected) {
        }
    }

    @Test
    public void aFailedShutdownIsWrapped() {
        // A raw map, since the proxy hands back whatever it holds as the parameter's value.
        Map params = new HashMap();
        params.put("driver", "no.such.Driver");
        // A driver class that cannot be loaded must reach the wrapper as ClassNotFoundException.
        assertShutdownFails(params, ClassNotFoundException.class);
        params.put("driver", "org.hsqldb.jdbcDriver");
        // Nothing is expected to listen on port 1, so the shutdown connection fails with an
        // SQLException.
        params.put("url", "jdbc:hsqldb:hsql://localhost:1");
        params.put("userid", "sa");
        params.put("password", "");
        assertShutdownFails(params, SQLException.class);
    }

    private static void assertShutdownFails(Map params, Class cause) {
        try {
            new HSQLDBServletContextListener().contextDestroyed(new ServletContextEvent(context(params)));
            fail("no exception");
        } catch (HSQLDBServletContextListenerRuntimeException e) {
            assertTrue(e.getCause().toString(), cause.isInstance(e.getCause()));
            // The wrapper must reuse its cause's message rather than add its own.
            assertEquals(e.getCause().getMessage(), e.getMessage());
        }
    }

    private static ServletContext context(final Map params) {
        return (ServletContext) Proxy.newProxyInstance(ServletContext.class.getClassLoader(),
                new Class[] { ServletContext.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Only getInitParameter answers; every other method returns null, so the
                        // listener must need nothing else from the context when shutting down.
                        return "getInitParameter".equals(method.getName()) ? params.get(args[0]) : null;
                    }
                });
    }

    private static int count(Connection con, String table) throws SQLException {
        ResultSet rs = con.createStatement().executeQuery("select count(*) from " + table);
        rs.next();
        return rs.getInt(1);
    }
}
