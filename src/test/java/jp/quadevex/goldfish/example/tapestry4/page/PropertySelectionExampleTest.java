/*
 * Drives the PropertySelectionExample form twice: a submit that chooses a browser must print that
 * option's id, name and label, and a submit with no browser must bring the same page back.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static java.util.Collections.emptyMap;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertTrue;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class PropertySelectionExampleTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void submitPrintsTheChosenBrowser() throws Exception {
        String page = WebClient.page("PropertySelectionExample");
        // The submitted option value 1 is expected to print id = 2, so the option value and the id
        // differ.
        String out = WebClient.output(() -> WebClient.submit(page, singletonMap("browser", "1")));
        assertTrue(out, out.contains("id = 2") && out.contains("name = ie") && out.contains("label = Internet Explorer"));
    }

    @Test
    public void aSubmitWithNoBrowserRedisplaysThePage() throws Exception {
        String result = WebClient.submit(WebClient.page("PropertySelectionExample"), emptyMap());
        assertTrue(result, result.contains("<title>PropertySelectionExample</title>"));
    }
}
