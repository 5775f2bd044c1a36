/*
 * Event that carries one boolean, isCollect, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class CollectionEvent extends BaseEvent {
    public boolean isCollect;
    public CollectionEvent(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
