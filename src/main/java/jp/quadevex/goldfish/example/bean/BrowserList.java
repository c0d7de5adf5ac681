/*
 * Serializable holder for a list of browsers, read and replaced through its getter and setter.
 */
package jp.quadevex.goldfish.example.bean;

import java.io.Serializable;
import java.util.List;

public class BrowserList implements Serializable {

    private List browsers;

    public List getBrowsers() {
        return browsers;
    }

    public void setBrowsers(List browsers) {
        this.browsers = browsers;
    }
}
