/*
 * Plain data holder for a time value, a tag and an optional start and end; every field is public
 * and can be set directly or through a constructor.
 */
package com.lorlaro.sport.modules.practice.beans;

public class TimeBean {

    public int startTime;
    public int endTime;
    public int time;
    public int tag;

    /**
     * With this constructor startTime and endTime keep Java's default of 0.
     */
    public TimeBean(int time, int tag) {
        this.time = time;
        this.tag = tag;
    }

    public TimeBean(int time, int tag, int startTime, int endTime) {
        this.time = time;
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TimeBean() {
        super();
    }

    @Override
    public String toString() {
        return "TimeBean{" +
                "time=" + time +
                ", tag=" + tag +
                ", startTime=" + startTime +
                '}';
    }
}
