/*
 * Event carrying a date index and an optional type; with the one-argument constructor, type stays
 * 0, the same as an explicit 0.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChangeDateMonthEvent extends BaseEvent {

    public int dateIndex;
    public int type;

    public ChangeDateMonthEvent(int dateIndex) {
        this.dateIndex = dateIndex;
    }

    public ChangeDateMonthEvent(int dateIndex, int type) {
        this.dateIndex = dateIndex;
        this.type = type;
    }
}
