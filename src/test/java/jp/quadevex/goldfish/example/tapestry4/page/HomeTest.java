/*
 * Checks the start page's frames: /app is a frameset loading HomeLeft and HomeRight, the menu
 * links each example page through the page service with the right frame as target, and the right
 * frame switches its text block when a tab link is followed.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class HomeTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void homeIsAFramesetOfTheMenuAndTheTabs() throws Exception {
        String home = WebClient.get("/app");
        assertTrue(home, home.contains("<frameset"));
        assertTrue(home, home.contains("page=HomeLeft"));
        assertTrue(home, home.contains("page=HomeRight"));

        String menu = WebClient.page("HomeLeft");
        // Twenty example names; each must be a link text whose href is exactly the page-service
        // URL under the context.
        String[] pages = "ActionLink DirectLinkExample ExternalLinkExample ForExample ListeditExample CheckboxExample IfelseExample HiddenExample DatePickerExample FieldLabelExample InsertTextExample ScriptExample ImageExample ImageSubmitExample LinkSubmitExample PropertySelectionExample RadioExample SelectExample ShellExample UploadExample".split(" ");
        for (int i = 0; i < pages.length; i++) {
            assertEquals(WebApp.CONTEXT + "/app?page=" + pages[i] + "&service=page", WebClient.href(menu, pages[i]));
        }
        // The menu's links open in the frame named right.
        assertTrue(menu, menu.contains("target=\"right\""));
    }

    @Test
    public void aTabShowsItsBlock() throws Exception {
        String right = WebClient.page("HomeRight");
        assertTrue(right, right.contains("pick an example from the menu"));
        assertFalse(right, right.contains("injected into the pages"));

        String spring = WebClient.get(WebClient.href(right, "Spring"));
        assertTrue(spring, spring.contains("injected into the pages"));
        assertFalse(spring, spring.contains("pick an example from the menu"));
        // href throws when a link is missing, so these two calls check that the other tabs stay
        // linked.
        WebClient.href(spring, "Tapestry");
        WebClient.href(spring, "iBATIS");
    }
}
