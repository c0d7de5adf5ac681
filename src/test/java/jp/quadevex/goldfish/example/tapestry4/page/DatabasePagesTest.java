package jp.quadevex.goldfish.example.tapestry4.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class DatabasePagesTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    private static void shows(String html, String... texts) {
        for (String text : texts) {
            assertTrue(html, html.contains(text));
        }
    }

    /** The form's fields as a query (WebClient.submit keeps one value a name; For and ListEdit repeat theirs), given ones first. */
    private static String submit(String html, String... fields) throws Exception {
        StringBuilder query = new StringBuilder("/app?");
        for (int i = 0; i < fields.length; i += 2) {
            query.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
        }
        Matcher m = Pattern.compile("<input type=\"(?:hidden|text)\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(html);
        while (m.find()) {
            if (!Arrays.asList(fields).contains(m.group(1))) {
                query.append(m.group(1)).append('=').append(URLEncoder.encode(m.group(2).replace("&amp;", "&"), "UTF-8")).append('&');
            }
        }
        return WebClient.get(query.toString());
    }

    @Test
    public void actionLinkShowsTheClickedParent() throws Exception {
        String detail = WebClient.get(WebClient.href(WebClient.page("ActionLink"), "Suzuki"));
        shows(detail, "<title>ActionLinkDetail</title>", "<td>2</td>", "<td>Suzuki</td>");
    }

    @Test
    public void directLinkShowsTheParentOfItsId() throws Exception {
        String link = WebClient.href(WebClient.page("DirectLinkExample"), "Sato");
        shows(link, "sp=3");
        shows(WebClient.get(link), "<title>DirectLinkDetail</title>", "<td>3</td>", "<td>Sato</td>");
    }

    @Test
    public void externalLinkOpensTheChildByItself() throws Exception {
        String link = WebClient.href(WebClient.page("ExternalLinkExample"), "Jiro");
        assertEquals(WebApp.CONTEXT + "/app?page=ExternalLinkDetail&service=external&sp=3", link);
        shows(WebClient.get(link), "<title>ExternalLinkDetail</title>", "<td>Jiro</td>", "<td>2</td>");
    }

    @Test
    public void forSubmitsTheEditedListToForeach() throws Exception {
        String result = submit(WebClient.page("ForExample"), "name_0", "Suzuki Jr");
        shows(result, "<title>ForeachExample</title>", "<td>Tanaka</td>", "<td>Suzuki Jr</td>", "<td>Sato</td>");
    }

    @Test
    public void listEditPrintsTheEditedRowsLeavingOutTheDeleted() throws Exception {
        String page = WebClient.page("ListeditExample");
        String out = WebClient.output(() -> submit(page, "name_1", "Sato Jr", "deleted_0", "on"));
        shows(out, "updated[0].name = Tanaka", "updated[1].id = 3", "updated[1].name = Sato Jr");
        assertFalse(out, out.contains("Suzuki"));
    }
}
