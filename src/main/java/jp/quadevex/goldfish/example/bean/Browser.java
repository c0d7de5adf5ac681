/*
 * Serializable bean holding an id, a name and a label; each setter stores the value as given and
 * each getter returns it unchanged, so null is kept as null.
 */
package jp.quadevex.goldfish.example.bean;

import java.io.Serializable;

/**
 * One entry of BrowserList.
 */
public class Browser implements Serializable {

    private String id;

    private String name;

    private String label;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
