/*
 * Holds a name, value and color string. Its getters replace missing data with defaults: a null
 * name becomes "", a value that StringUtils.isEmpty rejects becomes "0", and such a color becomes
 * a fixed ARGB hex string. An empty name is returned as it is.
 */
package com.lorlaro.sport.common.views;

import com.lorlaro.sport.utils.StringUtils;

public class BMIHBarBean {
    private String name;
    private String value;
    private String color;

    public BMIHBarBean() {

    }

    public BMIHBarBean(String name, String value, String color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getname() {
        return name == null ? "" : name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public String getvalue() {
        return StringUtils.isEmpty(value) ? "0" : value;
    }

    public void setvalue(String value) {
        this.value = value;
    }

    public String getcolor() {
        return StringUtils.isEmpty(color) ? "#FF38DC9B" : color;
    }

    public void setcolor(String color) {
        this.color = color;
    }
}
