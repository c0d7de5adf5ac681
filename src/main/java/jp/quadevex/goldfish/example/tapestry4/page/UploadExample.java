/*
 * Page that reads an uploaded text file on submit and stores its name and contents in page
 * properties for display. The stream is decoded with the JISAutoDetect charset, which lets Java
 * detect among Japanese encodings, and is read line by line into one string. Encoding and I/O
 * failures are printed and rethrown as ApplicationRuntimeException.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hivemind.ApplicationRuntimeException;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.request.IUploadFile;

public abstract class UploadExample extends BasePage {

    private static final Log log = LogFactory.getLog(UploadExample.class);

    public abstract IUploadFile getFile();

    public abstract void setFile(IUploadFile file);

    public abstract String getUploadedFileName();

    public abstract void setUploadedFileName(String uploadedFileName);

    public abstract String getUploadedData();

    public abstract void setUploadedData(String uploadedData);

    public void formSubmit(IRequestCycle cycle) {

        log.info("formSubmit started.");

        try {
            IUploadFile uploadFile = getFile();
            String fileName = uploadFile.getFileName();

            BufferedReader br = new BufferedReader(new InputStreamReader(uploadFile.getStream(),
                    "JISAutoDetect"));
            StringWriter sw = new StringWriter();

            String line = null;
            try {
                // readLine strips line terminators and none are written back, so the lines "ab"
                // and "cd" become "abcd".
                while((line = br.readLine()) != null) {
                    sw.write(line);
                }
            } finally {
                // Closing in finally releases the upload stream even when reading fails.
                br.close();
            }
            
            log.info("filename = " + fileName);
            
            setUploadedFileName(fileName);
            setUploadedData(sw.toString());

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new ApplicationRuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new ApplicationRuntimeException(e);
        }

        log.info("formSubmit executed.");

    }

}
