/*
 * Mutable record holding a day and an hour as text, together with a long time and an int step
 * count. It has public fields and plain accessors.
 */
package com.lorlaro.sport.db.entity;

/**
 * 计步记录
 */
public class StepDayEntity {

    /**
     * Boxed Long, so the id can stay null until it is assigned, while time and step default to 0.
     */
    public Long id;
    public String day;
    public String hour;
    public long time;
    /**
     * No bounds are enforced, so a negative or zero step is stored exactly as given.
     */
    public int step;

    public StepDayEntity() {
    }

    public StepDayEntity(Long id, String day, String hour, long time, int step) {
        this.id = id;
        this.day = day;
        this.hour = hour;
        this.time = time;
        this.step = step;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
