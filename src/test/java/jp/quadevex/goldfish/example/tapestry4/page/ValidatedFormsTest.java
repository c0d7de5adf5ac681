/*
 * Submits the validated example forms with name and value pairs and checks the pages that come
 * back, both for valid input and for input that fails a required or date range check. The submit
 * helper fetches a fresh copy of the named page, submits the pairs and keeps the reply in the html
 * field, which has then searches for expected text. Tests that read a page without submitting set
 * html directly. Because html holds only the latest reply, each has call checks the most recent
 * request.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.WebClient;

import org.junit.BeforeClass;
import org.junit.Test;

public class ValidatedFormsTest {

    private String html;

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    private String submit(String page, String... fields) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        // Fields alternate name and value; an odd count makes fields[i + 1] run past the end and
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            map.put(fields[i], fields[i + 1]);
        }
        return html = WebClient.submit(WebClient.page(page), map);
    }

    private void has(String... texts) {
        for (String text : texts) {
            assertTrue(html, html.contains(text));
        }
    }

    @Test
    public void datePickerShowsTheNameAndTheBirthday() throws Exception {
        submit("DatePickerExample", "name", "Taro", "birthday", "2000-02-03");
        // Date.toString puts the time zone between the time and the year, so the text is checked
        // in two parts that skip it.
        has("Name: Taro, Birthday: Thu Feb 03 00:00:00 ", " 2000");
    }

    @Test
    public void fieldLabelShowsADateInRange() throws Exception {
        submit("FieldLabelExample", "textDate", "2003-04-05");
        has("Date: Sat Apr 05 00:00:00 ");
    }

    @Test
    public void insertTextResultShowsTheNameAndTheComment() throws Exception {
        submit("InsertTextExample", "name", "Taro", "comment", "one\ntwo");
        // The two-line comment is rendered with a br tag in place of the line break.
        has("<title>InsertTextResult</title>", "Name: Taro", "one<br/>two");
    }

    @Test
    public void theCheckButtonCallsTheScriptOnTheUseridField() throws Exception {
        html = WebClient.page("ScriptExample");
        has("<button type=\"button\" name=\"check\" onclick=\"checkComponentName(this.form.userid)\">Check</button>",
                "function checkComponentName(field)", "alert(");
        submit("ScriptExample", "userid", "taro", "password", "secret");
        has("<title>ScriptExample</title>", "value=\"taro\"");
        assertFalse(html, html.contains("You must enter"));
    }

    @Test
    public void theImageButtonRunsTestActionAndImageSubmitResultShowsTheName() throws Exception {
        String out = WebClient.output(new WebClient.Action() {
            public void run() throws Exception {
                // submit.x and submit.y are the click coordinates a browser sends for an image
                // input named submit.
                submit("ImageSubmitExample", "inputName", "Taro", "submit.x", "1", "submit.y", "1");
            }
        });
        assertTrue(out, out.contains("from testAction"));
        has("<title>ImageSubmitResult</title>", "Name: Taro");
    }

    @Test
    public void linkSubmitSetsSelectedAndShowsThePageAgain() throws Exception {
        html = WebClient.page("LinkSubmitExample");
        has("src=\"/helloTapestry4/images/submit.gif\" onmouseover=\"this.src='/helloTapestry4/images/submit_over.gif'\"");
        submit("LinkSubmitExample", "yourName", "Taro", "submitname", "submit");
        has("value=\"Taro\"", "Selected: OK");
    }

    @Test
    public void anEmptyRequiredFieldOrADateOutOfRangeShowsTheError() throws Exception {
        submit("DatePickerExample", "birthday", "2000-02-03");
        has("You must enter a value for Name.");
        assertFalse(html, html.contains("Birthday: Thu"));
        submit("InsertTextExample", "name", "Taro");
        has("<title>InsertTextExample</title>", "You must enter a value for Comment.");
        submit("ScriptExample", "password", "secret");
        has("You must enter a value for User ID.");
        submit("ImageSubmitExample", "submit.x", "1", "submit.y", "1");
        has("<title>ImageSubmitExample</title>", "You must enter a value for Name.");
        submit("LinkSubmitExample", "submitname", "submit");
        has("You must enter a value for Your name.");
        // These two dates fall just outside the accepted range, while 2003-04-05 in the earlier
        // test falls inside it.
        submit("FieldLabelExample", "textDate", "2000-12-31");
        has("must be on or after");
        submit("FieldLabelExample", "textDate", "2006-01-01");
        has("must be on or before");
        // Only the last submit is checked here, since html holds just the latest reply.
        assertFalse(html, html.contains("Date: "));
    }
}
