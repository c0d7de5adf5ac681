/*
 * Requests the ImageExample page, checks that it renders an img tag for tomcat.gif, then fetches
 * that path to confirm that it serves a GIF.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static org.junit.Assert.assertTrue;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImageExampleTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void theImageShowsTomcatGif() throws Exception {
        String page = WebClient.page("ImageExample");
        assertTrue(page, page.contains("<img src=\"/helloTapestry4/images/tomcat.gif\""));
        // A GIF89a header shows that image bytes came back, not an HTML page.
        assertTrue(WebClient.get("/helloTapestry4/images/tomcat.gif").startsWith("GIF89a"));
    }
}
