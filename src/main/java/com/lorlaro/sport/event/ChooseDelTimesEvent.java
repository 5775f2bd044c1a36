/*
 * Event carrying a single int index given to its constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChooseDelTimesEvent extends BaseEvent {
    public ChooseDelTimesEvent(int index) {
        this.index = index;
    }

    public int index;
}
