/*
 * Event that carries one int position, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class OnItemDeleteEvent extends BaseEvent {
    public int position;

    public OnItemDeleteEvent(int position) {
        this.position = position;
    }
}
