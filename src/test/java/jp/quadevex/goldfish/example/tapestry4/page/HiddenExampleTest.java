/*
 * Checks the HiddenExample page: values posted in its hidden fields come back decoded, and
 * following its success link sets the boolean flag.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class HiddenExampleTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void hiddenFieldsRoundTripAndTheLinkSetsTheFlag() throws Exception {
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("name", "STaro"); // "S": the squeezed form of a String
        fields.put("intHidden", "7");
        String page = WebClient.submit(WebClient.page("HiddenExample"), fields);
        // The page shows the name without its leading S, and booleanHidden stays false until the
        // link is followed.
        assertTrue(page, page.contains("name: Taro, intHidden: 7, booleanHidden: false"));
        // href finds the link by its text "success" on the result page.
        page = WebClient.get(WebClient.href(page, "success"));
        assertTrue(page, page.contains("booleanHidden: true"));
    }
}
