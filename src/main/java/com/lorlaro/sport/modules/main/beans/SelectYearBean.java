/*
 * Pairs a year string with a display name; the empty constructor leaves both null.
 */
package com.lorlaro.sport.modules.main.beans;

public class SelectYearBean {
    public String year;
    public String name;


    public SelectYearBean() {
    }

    public SelectYearBean(String year, String name) {
        this.year = year;
        this.name = name;
    }
}
