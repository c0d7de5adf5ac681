/*
 * Checks the CheckboxExample page: it first shows visited and both checks false, and after a
 * submit with only checkSmoking on it shows visited and smoking true.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertTrue;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class CheckboxExampleTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void submitMarksTheVisitAndShowsTheChecks() throws Exception {
        String page = WebClient.page("CheckboxExample");
        assertTrue(page, page.contains("visited: false, drinking: false, smoking: false"));
        // WebClient sends no checkbox fields of its own, so leaving out checkDrinking keeps it
        // false.
        page = WebClient.submit(page, singletonMap("checkSmoking", "on"));
        assertTrue(page, page.contains("visited: true, drinking: false, smoking: true"));
    }
}
