/*
 * Checks the IfelseExample page: nothing about drinking shows before a submit, and after
 * submitting with only checkDrinking on the page says both "You drink." and "You do not smoke.".
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertTrue;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class IfelseExampleTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void ifAndElseShowATextPerAnswer() throws Exception {
        String page = WebClient.page("IfelseExample");
        // The bare "drink." covers both the positive and the negative sentence.
        assertTrue(page, !page.contains("drink."));
        page = WebClient.submit(page, singletonMap("checkDrinking", "on"));
        assertTrue(page, page.contains("You drink.") && page.contains("You do not smoke."));
    }
}
