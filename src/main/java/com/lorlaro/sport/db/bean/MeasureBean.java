/*
 * Holds a long time value and two float values, pitch and pitchDate, all set by the constructor.
 */
package com.lorlaro.sport.db.bean;

public class MeasureBean {
    public long time;
    public float pitch;
    public float pitchDate;

    public MeasureBean(long time, float pitch, float pitchDate) {
        this.time = time;
        this.pitch = pitch;
        this.pitchDate = pitchDate;
    }

}
