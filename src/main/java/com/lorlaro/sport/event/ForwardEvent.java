/*
 * Event that carries one int, fromType, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ForwardEvent extends BaseEvent {
    public int fromType;

    public ForwardEvent(int fromType) {
        this.fromType = fromType;
    }
}
