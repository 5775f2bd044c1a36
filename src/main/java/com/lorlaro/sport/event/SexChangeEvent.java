/*
 * Event carrying an int index, set by its only constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class SexChangeEvent extends BaseEvent {
    public int index;

    public SexChangeEvent(int index) {
        this.index = index;
    }
}
