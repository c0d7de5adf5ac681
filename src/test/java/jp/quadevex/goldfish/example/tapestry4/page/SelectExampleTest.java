/*
 * Submits two options of the SelectExample multiple select and checks which one the page reports
 * and which options it marks selected.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static org.junit.Assert.assertTrue;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;

public class SelectExampleTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void theLastSelectedOptionBecomesSelectedBrowser() throws Exception {
        String page = WebClient.page("SelectExample");
        // Options 0 and 2 go in as one multi-valued field; the page reports Opera, the later
        // value, yet keeps both options selected.
        String result = WebClient.submit(page, Collections.singletonMap("browserSelect", new String[] { "0", "2" }));
        assertTrue(result, result.contains("Selected: Opera"));
        assertTrue(result, result.contains("<option value=\"0\" selected=\"selected\">Firefox"));
        assertTrue(result, result.contains("<option value=\"2\" selected=\"selected\">Opera"));
    }
}
