/*
 * Event carrying a date index and an optional type; the one-argument constructor leaves type at
 * its int default of 0.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChangeDateEvent extends BaseEvent {

    public int dateIndex;
    public int type;

    public ChangeDateEvent(int dateIndex) {
        this.dateIndex = dateIndex;
    }

    public ChangeDateEvent(int dateIndex, int type) {
        this.dateIndex = dateIndex;
        this.type = type;
    }
}
