/*
 * One day's brushing record: a date string, then for each of am and pm an int value, a tooth color
 * string and an int score, each with a plain getter and setter.
 */
package com.lorlaro.sport.db.bean;

public class ToothBrushBean {

    private String date;
    /**
     * The int fields read as 0 until set, so an unset am, pm or score cannot be told apart from a
     * stored 0.
     */
    private int am;
    private String am_tooth_color;
    private int am_score;
    private int pm;
    private String pm_tooth_color;
    private int pm_score;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAm() {
        return am;
    }

    public void setAm(int am) {
        this.am = am;
    }

    public String getAm_tooth_color() {
        return am_tooth_color;
    }

    public void setAm_tooth_color(String am_tooth_color) {
        this.am_tooth_color = am_tooth_color;
    }

    public int getAm_score() {
        return am_score;
    }

    public void setAm_score(int am_score) {
        this.am_score = am_score;
    }

    public int getPm() {
        return pm;
    }

    public void setPm(int pm) {
        this.pm = pm;
    }

    public String getPm_tooth_color() {
        return pm_tooth_color;
    }

    public void setPm_tooth_color(String pm_tooth_color) {
        this.pm_tooth_color = pm_tooth_color;
    }

    public int getPm_score() {
        return pm_score;
    }

    public void setPm_score(int pm_score) {
        this.pm_score = pm_score;
    }
}
