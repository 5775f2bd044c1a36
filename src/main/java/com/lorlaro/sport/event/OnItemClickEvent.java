/*
 * Event that carries one int position, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class OnItemClickEvent extends BaseEvent {
    public int position;

    public OnItemClickEvent(int position) {
        this.position = position;
    }
}
