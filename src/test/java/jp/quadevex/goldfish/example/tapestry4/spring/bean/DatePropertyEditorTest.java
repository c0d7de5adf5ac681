/*
 * Looks up the Date property editor registered in the running application's Spring context and
 * checks that it parses three date layouts to the same day and rejects a fourth.
 */
package jp.quadevex.goldfish.example.tapestry4.spring.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.beans.PropertyEditor;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.quadevex.goldfish.example.WebApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.PropertyEditorRegistrySupport;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class DatePropertyEditorTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void theContextParsesDatesInEachFormatAndRefusesOthers() throws Exception {
        ConfigurableApplicationContext context = (ConfigurableApplicationContext) WebApplicationContextUtils
                .getRequiredWebApplicationContext(WebApp.servletContext());
        // Copying into a fresh registry exposes the editors that the bean factory registered, so
        // findCustomEditor with a null property path returns the one for Date as a type.
        PropertyEditorRegistrySupport registry = new PropertyEditorRegistrySupport();
        context.getBeanFactory().copyRegisteredEditorsTo(registry);
        PropertyEditor editor = registry.findCustomEditor(Date.class, null);

        // The expected value is midnight of 2006-04-15 in the default time zone; each text must
        // give exactly that Date.
        Date expected = new SimpleDateFormat("yyyyMMdd").parse("20060415");
        String[] texts = { "2006/04/15", "2006-04-15", "20060415" };
        for (int i = 0; i < texts.length; i++) {
            editor.setAsText(texts[i]);
            assertEquals(texts[i], expected, editor.getValue());
        }
        // The exception is the passing path; fail runs only if the dotted, day-first text is
        // accepted.
        try {
            editor.setAsText("15.04.2006");
            fail("accepted 15.04.2006");
        } catch (IllegalArgumentException expectedFailure) {
        }
    }
}
