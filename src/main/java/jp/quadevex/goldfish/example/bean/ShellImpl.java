/*
 * Serializable Shell implementation that stores the stylesheet map it is given and returns it from
 * the getter.
 */
package jp.quadevex.goldfish.example.bean;

import java.io.Serializable;
import java.util.Map;

public class ShellImpl implements Shell, Serializable {

    private Map stylesheets;

    public Map getStylesheets() {
        return stylesheets;
    }

    public void setStylesheets(Map stylesheets) {
        this.stylesheets = stylesheets;
    }
}
