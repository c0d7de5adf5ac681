package jp.quadevex.goldfish.example;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import javax.servlet.ServletContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Test harness: the webapp as deployed (its own web.xml, Spring context, hivemodule and database),
 * copied fresh from src/main/webapp to target/it-webapp and run in an embedded Jetty, one per JVM.
 */
public final class WebApp {

    /**
     * Must match the context path in rendered links. WebClient.open strips this prefix from hrefs.
     */
    public static final String CONTEXT = "/helloTapestry4";

    private static Server server;
    private static WebAppContext webapp;

    private WebApp() {
    }

    /** Starts the webapp unless it is running; every start begins with the shipped database. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        Path base = new File("target/it-webapp").toPath();
        // The tests run against the copy, so anything the webapp writes to disk leaves
        // src/main/webapp unchanged.
        copy(new File("src/main/webapp").toPath(), base);
        // This is installed JVM-wide, so every HttpURLConnection shares one session cookie, as a
        // single browser would.
        CookieHandler.setDefault(new CookieManager());
        server = new Server();
        // No port is set, so Jetty binds a free one. url() reads the actual port after start.
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("localhost");
        server.addConnector(connector);
        webapp = new WebAppContext(base.toString(), CONTEXT);
        // Classes load from the test classpath first, so the webapp and the tests share the same
        // classes and static state.
        webapp.setParentLoaderPriority(true);
        // A failing listener or filter makes server.start() throw, instead of serving unavailable
        // responses.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
    }

    /** Stops the webapp: its listeners run as at a container's shutdown. */
    public static synchronized void stop() throws Exception {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static ServletContext servletContext() {
        return webapp.getServletContext();
    }

    /** The absolute URL of a path under the context, such as "/app?page=Home". */
    public static String url(String path) {
        // Valid only after start(). The server field is null before it and after stop().
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return "http://localhost:" + port + CONTEXT + path;
    }

    private static void copy(Path from, Path to) throws IOException {
        if (Files.exists(to)) {
            try (Stream<Path> old = Files.walk(to)) {
                // Reverse path order deletes children before their directories. Failed deletes are
                // ignored.
                old.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
            }
        }
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // Files.walk yields each directory before its contents, so directories are
                // created, empty, before their files are copied into them.
                Files.copy(p, to.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
