/*
 * Plain value pair of a long duration and an int index.
 */
package com.lorlaro.sport.event.functionEvent;

public class PracticeTime {
    public long duration;
    public int index;
    public PracticeTime(long duration, int index) {
        this.duration=duration;
        this.index=index;
    }

}
