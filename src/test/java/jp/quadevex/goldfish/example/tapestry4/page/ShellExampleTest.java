/*
 * Follows the Change stylesheet link on ShellExample and checks that the linked stylesheet toggles
 * between style1.css and style2.css, and that the choice holds across separate requests.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static org.junit.Assert.assertTrue;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShellExampleTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    private static void assertStylesheet(String page, String css) {
        assertTrue(page, page.contains("<link rel=\"stylesheet\" type=\"text/css\" href=\"/helloTapestry4/css/" + css + "\"/>"));
    }

    @Test
    public void changeActionSwitchesTheStylesheetForTheSession() throws Exception {
        String page = WebClient.page("ShellExample");
        assertStylesheet(page, "style1.css");
        String changed = WebClient.get(WebClient.href(page, "Change stylesheet"));
        assertStylesheet(changed, "style2.css");
        // A fresh request for the page still shows style2.css, so the switch outlives the request
        // that made it; the next step relies on this state.
        assertStylesheet(WebClient.page("ShellExample"), "style2.css");
        assertStylesheet(WebClient.get(WebClient.href(changed, "Change stylesheet")), "style1.css");
    }
}
