/*
 * A label with public name and id fields and a selection flag.
 */
package com.lorlaro.sport.modules.archive.beans;

/**
 * A filter label (record type) in FliterRecordActivity.
 */
public class LabelBean {
    public String name;
    public String id;
    public boolean isSelected;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs all
     * three values up front.
     */
    public LabelBean(String name, String id, boolean isSelected) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
