/*
 * Adapts a list of Browser objects to Tapestry's property selection model, using each element's
 * list index as its submitted value and its label as the display text.
 */
package jp.quadevex.goldfish.example.tapestry4.model;

import java.io.Serializable;
import java.util.List;

import jp.quadevex.goldfish.example.bean.Browser;

import org.apache.tapestry.form.IPropertySelectionModel;

public class BrowserModel implements IPropertySelectionModel, Serializable {

    private List browserList;

    public BrowserModel(List browserList) {
        this.browserList = browserList;
    }

    public int getOptionCount() {
        return this.browserList.size();
    }

    public Object getOption(int index) {
        return this.browserList.get(index);
    }

    public String getLabel(int index) {
        return ((Browser) this.browserList.get(index)).getLabel();
    }

    /**
     * The index is the value: element 2 is rendered with value "2", and translateValue("2")
     * returns that element again, so the list order must match between render and submit.
     */
    public String getValue(int index) {
        return Integer.toString(index);
    }

    public Object translateValue(String value) {
        return getOption(Integer.parseInt(value));
    }

}
