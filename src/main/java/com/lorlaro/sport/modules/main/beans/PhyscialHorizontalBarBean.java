/*
 * Value holder for one bar with a num, an int color and an optional status string. The
 * two-argument constructor leaves status null, and the no-argument one leaves every field at 0 or
 * null.
 */
package com.lorlaro.sport.modules.main.beans;

public class PhyscialHorizontalBarBean {
    public int num;
    public int color;
    public String status;

    public PhyscialHorizontalBarBean() {
    }

    public PhyscialHorizontalBarBean(int num, int color) {
        this.num = num;
        this.color = color;
    }

    public PhyscialHorizontalBarBean(int num, int color, String status) {
        this.num = num;
        this.color = color;
        this.status = status;
    }
}
