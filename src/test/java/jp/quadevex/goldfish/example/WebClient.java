/*
 * Drives the running WebApp over HTTP for the tests: page and get fetch HTML, submit and upload
 * post back the first form of a fetched page, and href pulls link targets out of it. Forms and
 * fields are found with regular expressions over the rendered markup, so they depend on the exact
 * attribute order the pages render. Each request goes through open, which turns a path into an
 * absolute URL on the server's port, and read, which fails the test on a non-200 status or an
 * exception page. output captures stdout and root-logger messages while an action runs.
 */
package jp.quadevex.goldfish.example;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A browser for the tests: follows links and submits Tapestry forms of the running WebApp, with
 * the session cookie kept by the CookieManager that WebApp installs.
 */
public final class WebClient {

    /**
     * Group 1 is the action, group 2 the form's inner markup; the lazy body with DOTALL stops at
     * the first closing tag even across lines.
     */
    private static final Pattern FORM = Pattern.compile("<form\\b[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>", Pattern.DOTALL);
    /**
     * Matches only inputs written as type, then name, then value, all double-quoted; checkboxes
     * and other types are never picked up, and the value comes back still HTML-escaped.
     */
    private static final Pattern HIDDEN = Pattern.compile("<input type=\"(?:hidden|text)\" name=\"([^\"]*)\" value=\"([^\"]*)\"");

    private WebClient() {
    }

    /** GETs a path under the context ("/app?page=Home") or a link's href as rendered. */
    public static String get(String path) throws IOException {
        return read(open(path));
    }

    /** The page of that name, as its menu link opens it. */
    public static String page(String name) throws IOException {
        // For the name "Home" this asks for /app?page=Home&service=page, which open resolves under
        // the context.
        return get("/app?page=" + name + "&service=page");
    }

    /**
     * Submits the page's first form with its hidden and text fields as rendered and the given ones,
     * which replace those of the same name; a String[] value sends the field once per value.
     */
    public static String submit(String html, Map<String, ?> fields) throws IOException {
        Matcher form = form(html);
        StringBuilder body = new StringBuilder();
        for (String[] field : hidden(form.group(2), fields)) {
            // Builds a=1&b=2 style text, URL-encoding each name and value in UTF-8; only the first
            // pair goes without a leading ampersand.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field[0], "UTF-8"))
                    .append('=').append(URLEncoder.encode(field[1], "UTF-8"));
        }
        // The action is unescaped first because the rendered attribute holds &amp; between its
        // query parameters.
        HttpURLConnection con = open(unescape(form.group(1)));
        // Turning on output makes HttpURLConnection send the request as a POST.
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(con);
    }

    /** Submits the page's first form as multipart, with one file field. */
    public static String upload(String html, String field, String fileName, String content) throws IOException {
        Matcher form = form(html);
        String boundary = "----helloTapestry4";
        StringBuilder body = new StringBuilder();
        // The empty map overrides nothing, so every rendered hidden and text field is sent, its
        // value written raw into its own part.
        for (String[] hidden : hidden(form.group(2), new HashMap<String, String>())) {
            body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                    .append(hidden[0]).append("\"\r\n\r\n").append(hidden[1]).append("\r\n");
        }
        // The file part comes last, followed by the closing boundary with its two trailing dashes.
        body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(field)
                .append("\"; filename=\"").append(fileName).append("\"\r\nContent-Type: text/plain\r\n\r\n")
                .append(content).append("\r\n--").append(boundary).append("--\r\n");
        HttpURLConnection con = open(unescape(form.group(1)));
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(con);
    }

    /** The href of the first link whose text is the given one. */
    public static String href(String html, String text) {
        // The text is quoted so characters such as "." or "?" match literally; whitespace around
        // the link text is allowed.
        Matcher m = Pattern.compile("<a\\b[^>]*href=\"([^\"]*)\"[^>]*>\\s*" + Pattern.quote(text) + "\\s*</a>").matcher(html);
        if (!m.find()) {
            throw new AssertionError("no link " + text + " in " + html);
        }
        // Rendered hrefs hold &amp; between parameters; get needs the plain ampersand.
        return unescape(m.group(1));
    }

    /** What the webapp printed and logged (java.util.logging) while the action ran. */
    public static String output(Action action) throws Exception {
        // UTF-8 with autoflush, so both println output and log messages decode with the same
        // charset when the buffer is read.
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final PrintStream out = new PrintStream(buffer, true, "UTF-8");
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                // Only the raw message is kept, without level, logger name or parameter
                // substitution.
                out.println(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        PrintStream stdout = System.out;
        // The root logger receives records from every logger that passes them on to its parents.
        Logger root = Logger.getLogger("");
        // The embedded server runs in this JVM, so swapping System.out here also captures what the
        // webapp prints.
        System.setOut(out);
        root.addHandler(handler);
        try {
            action.run();
        } finally {
            root.removeHandler(handler);
            System.setOut(stdout);
        }
        return buffer.toString("UTF-8");
    }

    public interface Action {
        void run() throws Exception;
    }

    private static Matcher form(String html) {
        Matcher form = FORM.matcher(html);
        if (!form.find()) {
            throw new AssertionError("no form in " + html);
        }
        return form;
    }

    /**
     * Rendered fields whose names appear in fields are dropped, then the given fields are added in
     * the map's iteration order; rendered a=1, b=2 with b mapped to {"x","y"} gives a=1, b=x, b=y.
     * A value that is neither String nor String[] fails the cast.
     */
    private static List<String[]> hidden(String form, Map<String, ?> fields) {
        List<String[]> all = new ArrayList<String[]>();
        Matcher m = HIDDEN.matcher(form);
        while (m.find()) {
            if (!fields.containsKey(m.group(1))) {
                all.add(new String[] { m.group(1), unescape(m.group(2)) });
            }
        }
        for (Map.Entry<String, ?> e : fields.entrySet()) {
            Object value = e.getValue();
            String[] values = value instanceof String[] ? (String[]) value : new String[] { (String) value };
            for (int i = 0; i < values.length; i++) {
                all.add(new String[] { e.getKey(), values[i] });
            }
        }
        return all;
    }

    private static HttpURLConnection open(String path) throws IOException {
        String url = path.startsWith("http") ? path
                : path.startsWith(WebApp.CONTEXT) ? WebApp.url(path.substring(WebApp.CONTEXT.length())) : WebApp.url(path);
        return (HttpURLConnection) new URL(url).openConnection();
    }

    private static String read(HttpURLConnection con) throws IOException {
        int status = con.getResponseCode();
        // For error statuses the body is in the error stream, which can be null, hence the guard
        // in the loop.
        InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; in != null && (n = in.read(buf)) > 0;) {
            bytes.write(buf, 0, n);
        }
        String body = bytes.toString("UTF-8");
        // HttpURLConnection follows same-protocol redirects by default, so only the final status
        // is checked; a page titled Exception fails the test even with status 200.
        if (status != 200 || body.contains("<title>Exception</title>")) {
            throw new AssertionError("HTTP " + status + ": " + body);
        }
        return body;
    }

    private static String unescape(String s) {
        // Only these four entities are decoded; any other entity stays as written.
        return s.replace("&amp;", "&").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">");
    }
}
