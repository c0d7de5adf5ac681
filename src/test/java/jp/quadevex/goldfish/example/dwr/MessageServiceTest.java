/*
 * Checks that MessageService is reachable through DWR's plain-call endpoint of the running WebApp,
 * by posting a hand-built call batch and looking for its callback in the reply.
 */
package jp.quadevex.goldfish.example.dwr;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import jp.quadevex.goldfish.example.WebApp;

import org.junit.BeforeClass;
import org.junit.Test;

public class MessageServiceTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void sayHelloWorldAnswersOverDwr() throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(
                WebApp.url("/dwr/call/plaincall/MessageService.sayHelloWorld.dwr")).openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "text/plain");
        // One call, c0, with id 0 in batch 0 and empty session ids; the expected reply names batch
        // 0 and call 0 and carries the returned string.
        String call = "callCount=1\npage=/x\nhttpSessionId=\nscriptSessionId=\nc0-scriptName=MessageService\n"
                + "c0-methodName=sayHelloWorld\nc0-id=0\nbatchId=0\n";
        try (OutputStream out = con.getOutputStream()) {
            out.write(call.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token.
            String reply = s.useDelimiter("\\A").next();
            assertTrue(reply, reply.contains("_remoteHandleCallback('0','0',\"Hello World !\")"));
        }
    }
}
