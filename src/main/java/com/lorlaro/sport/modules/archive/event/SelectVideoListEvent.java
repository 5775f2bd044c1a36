/*
 * Event object that carries a single int index, set by its constructor.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class SelectVideoListEvent extends BaseEvent {

    public int index;

    public SelectVideoListEvent(int index) {
        this.index = index;
    }
}
