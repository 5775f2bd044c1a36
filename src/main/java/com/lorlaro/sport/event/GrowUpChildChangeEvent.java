/*
 * Event that carries one int, positon, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class GrowUpChildChangeEvent extends BaseEvent {
    public int positon;

    public GrowUpChildChangeEvent(int positon) {
        this.positon = positon;
    }
}
