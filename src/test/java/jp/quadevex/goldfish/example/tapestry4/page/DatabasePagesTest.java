/*
 * Walks the pages that list database rows, following their links and submitting their forms
 * through WebClient, and checks the resulting pages against the shipped parents Tanaka, Suzuki and
 * Sato and the child Jiro.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class DatabasePagesTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    /**
     * Asserts that every text is present, printing the whole page on failure.
     */
    private static void shows(String html, String... texts) {
        for (String text : texts) {
            assertTrue(html, html.contains(text));
        }
    }

    @Test
    public void actionLinkShowsTheClickedParent() throws Exception {
        // The ActionLink's href is fetched in a later request; its action only fires because
        // RewindLinkRenderer rebuilds the link while the page rewinds.
        String detail = WebClient.get(WebClient.href(WebClient.page("ActionLink"), "Suzuki"));
        shows(detail, "<title>ActionLinkDetail</title>", "<td>2</td>", "<td>Suzuki</td>");
    }

    @Test
    public void directLinkShowsTheParentOfItsId() throws Exception {
        String link = WebClient.href(WebClient.page("DirectLinkExample"), "Sato");
        // The link carries Sato's id 3 as its service parameter sp.
        shows(link, "sp=3");
        shows(WebClient.get(link), "<title>DirectLinkDetail</title>", "<td>3</td>", "<td>Sato</td>");
    }

    @Test
    public void externalLinkOpensTheChildByItself() throws Exception {
        String link = WebClient.href(WebClient.page("ExternalLinkExample"), "Jiro");
        // The href holds only the page name, the external service and sp=3, so opening it needs
        // nothing from an earlier page.
        assertEquals(WebApp.CONTEXT + "/app?page=ExternalLinkDetail&service=external&sp=3", link);
        shows(WebClient.get(link), "<title>ExternalLinkDetail</title>", "<td>Jiro</td>", "<td>2</td>");
    }

    @Test
    public void forSubmitsTheEditedListToForeach() throws Exception {
        // Only name_0 is replaced; the other rendered text fields go back unchanged and reappear
        // on ForeachExample.
        String result = WebClient.submit(WebClient.page("ForExample"), Collections.singletonMap("name_0", "Suzuki Jr"));
        shows(result, "<title>ForeachExample</title>", "<td>Tanaka</td>", "<td>Suzuki Jr</td>", "<td>Sato</td>");
    }

    @Test
    public void listEditPrintsTheEditedRowsLeavingOutTheDeleted() throws Exception {
        // ListeditExample prints its result instead of rendering it, so output captures the
        // submit; row 0, Suzuki, is marked deleted and row 1 renamed.
        String page = WebClient.page("ListeditExample");
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("name_1", "Sato Jr");
        fields.put("deleted_0", "on");
        String out = WebClient.output(() -> WebClient.submit(page, fields));
        shows(out, "updated[0].name = Tanaka", "updated[1].id = 3", "updated[1].name = Sato Jr");
        assertFalse(out, out.contains("Suzuki"));
    }
}
