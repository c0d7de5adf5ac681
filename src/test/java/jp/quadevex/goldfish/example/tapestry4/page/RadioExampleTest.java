/*
 * Submits the RadioExample form with selectedBrowser set to 2 and checks that the text returned
 * names opera as the chosen browser.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertTrue;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class RadioExampleTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void submitLogsTheChosenBrowser() throws Exception {
        String page = WebClient.page("RadioExample");
        // The result of submit is ignored; only the text that output returns is checked.
        String out = WebClient.output(() -> WebClient.submit(page, singletonMap("selectedBrowser", "2")));
        assertTrue(out, out.contains("Your selected browser is opera"));
    }
}
