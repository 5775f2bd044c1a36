/*
 * Holds one BMI segment for the bar chart: a status label and its color both as an int and as a
 * string.
 */
package com.lorlaro.sport.modules.health.weight;

public class BMIBarBean {
    public String status;
    public String colors;
    public int color;

    public BMIBarBean(int color, String colors,String status) {
        this.color = color;
        this.colors = colors;
        this.status = status;
    }
}
