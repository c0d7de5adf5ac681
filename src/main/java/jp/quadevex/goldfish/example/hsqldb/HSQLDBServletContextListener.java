/*
 * Starts an embedded HSQLDB server when the web application starts and stops it when the
 * application is torn down, with both steps driven by servlet context init parameters.
 * contextInitialized builds command-line arguments from dbpath, dbname and dbport and passes them
 * to the server's main entry point. contextDestroyed opens a JDBC connection from driver, url,
 * userid and password and sends SHUTDOWN, so url must reach the server started earlier. Failures
 * are logged and rethrown wrapped in HSQLDBServletContextListenerRuntimeException.
 */
package jp.quadevex.goldfish.example.hsqldb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class HSQLDBServletContextListener implements ServletContextListener {

    private final static org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory
            .getLog(HSQLDBServletContextListener.class);

    public void contextInitialized(ServletContextEvent sce)
            throws HSQLDBServletContextListenerRuntimeException {

        log.info("contextInitialized started.");

        try {
            // HSQLDB のサーバを起動する．
            ServletContext context = sce.getServletContext();
            String dbpath = context.getInitParameter("dbpath");
            log.debug("getRealPath = " + context.getRealPath(dbpath));
            String dbname = context.getInitParameter("dbname");
            log.debug("dbname = " + dbname);
            String dbport = context.getInitParameter("dbport");
            log.debug("dbport = " + dbport);
            // The database location is the real filesystem path of dbpath joined to dbname with
            // "/", e.g. dbpath "/WEB-INF/db" resolving to /srv/app/WEB-INF/db with dbname "test"
            // gives /srv/app/WEB-INF/db/test.
            String args[] = {
                    "-database",
                    context.getRealPath(dbpath) + "/" + dbname,
                    "-port",
                    dbport,
                    "-no_system_exit",
                    "true"
            };

            // Runs the HSQLDB server from its command-line entry point; "-no_system_exit true"
            // keeps it from calling System.exit, which would take down the whole servlet
            // container.
            org.hsqldb.Server.main(args);

            log.info("contextInitialized executed.");

        } catch (Throwable t) {
            log.error("can't start HSQLDB Server.");
            log.error(t.getMessage(), t);
            throw new HSQLDBServletContextListenerRuntimeException(t.getMessage(), t);
        }
    }

    public void contextDestroyed(ServletContextEvent sce) {

        log.info("contextDestroyed started.");

        Connection con = null;
        Statement stmt = null;
        try {
            // HSQLDB のサーバを停止する．
            ServletContext context = sce.getServletContext();
            String driver = context.getInitParameter("driver");
            log.debug("driver = " + driver);
            String userid = context.getInitParameter("userid");
            log.debug("userid = " + userid);
            String password = context.getInitParameter("password");
            // Only a mask is logged so the credential never reaches the log.
            log.debug("password = ****");
            String url = context.getInitParameter("url");
            log.debug("url = " + url);

            // Loading the class by name registers the driver with DriverManager before the
            // connection is requested.
            Class.forName(driver);
            con = DriverManager.getConnection(url, userid, password);
            stmt = con.createStatement();
            // SHUTDOWN is an HSQLDB command that closes the database and stops the server it
            // belongs to.
            stmt.executeUpdate("SHUTDOWN");
            log.info("contextDestroyed executed.");

        } catch (SQLException e) {
            log.error("can't SHUTDOWN HSQLDB Server.");
            log.error(e.getMessage(), e);
            throw new HSQLDBServletContextListenerRuntimeException(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            log.error("can't SHUTDOWN HSQLDB Server.");
            log.error(e.getMessage(), e);
            throw new HSQLDBServletContextListenerRuntimeException(e.getMessage(), e);
        } finally {
            // Resources are null when the failure came before they were created; the statement is
            // closed before its connection, and close errors are swallowed so they do not hide the
            // original exception.
            if (stmt != null) {
                try {
                    stmt.close();
                    log.info("SQL Statement closed.");
                } catch (SQLException ignore) {
                }
            }
            if (con != null) {
                try {
                    con.close();
                    log.info("SQL connection closed.");
                } catch (SQLException ignore) {
                }
            }
        }
    }
}
