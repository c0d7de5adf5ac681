/*
 * Contract for reading and replacing a map of stylesheets keyed by string.
 */
package jp.quadevex.goldfish.example.bean;

import java.util.Map;

public interface Shell {

    public Map getStylesheets();

    public void setStylesheets(Map stylesheets);
}
