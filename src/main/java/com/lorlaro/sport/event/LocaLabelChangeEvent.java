/*
 * Event holding a single int, positon, which its constructor sets.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class LocaLabelChangeEvent extends BaseEvent {
    public int positon = 0;

    public LocaLabelChangeEvent(int positon) {
        this.positon = positon;
    }
}
