/*
 * One segment of a graded display: a color string and its tip text.
 */
package com.lorlaro.sport.db.bean;

public class GridProgressBean {
    public String color;
    public String tip;

    public GridProgressBean(String color, String tip) {
        this.color = color;
        this.tip = tip;
    }
}
