/*
 * Event that carries one int, forwardType, set at construction, with no checks.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ForwardSuccessEvent extends BaseEvent {
    public int forwardType;

    public ForwardSuccessEvent(int forwardType) {
        this.forwardType = forwardType;
    }
}
