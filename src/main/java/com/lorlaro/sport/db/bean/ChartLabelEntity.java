/*
 * Pairs an int icon value with a name, forming one chart label.
 */
package com.lorlaro.sport.db.bean;

public class ChartLabelEntity {
    public int icon;
    public String name;

    public ChartLabelEntity(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
