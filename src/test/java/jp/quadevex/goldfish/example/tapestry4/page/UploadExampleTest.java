/*
 * Uploads a two-line text file to UploadExample and checks that the result page shows its file
 * name and contents.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static org.junit.Assert.assertTrue;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class UploadExampleTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void theUploadedFileNameAndContentsShow() throws Exception {
        String result = WebClient.upload(WebClient.page("UploadExample"), "file", "hello.txt", "hello\nworld\n");
        assertTrue(result, result.contains("File name: hello.txt"));
        // The contents hello and world, each on its own line, show as helloworld, without the line
        // breaks.
        assertTrue(result, result.contains("Data: helloworld"));
    }
}
