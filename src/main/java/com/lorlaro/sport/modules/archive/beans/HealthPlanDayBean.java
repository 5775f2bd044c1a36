/*
 * Represents one numbered day, with an int state and a list of HealthCustomPlanVideoBean entries.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One day of a custom plan; state 1 = done.
 */
public class HealthPlanDayBean implements java.io.Serializable {
    /**
     * day and state are ints, so a day that was never set reads as day 0 with state 0. getList()
     * stays null until setList is called.
     */
    private int day;
    private int state;
    private List<HealthCustomPlanVideoBean> list;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<HealthCustomPlanVideoBean> getList() {
        return list;
    }

    public void setList(List<HealthCustomPlanVideoBean> list) {
        this.list = list;
    }
}
