/*
 * Event carrying one int step value, set by its constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class SetStepTargetEvent extends BaseEvent {
    public int step;

    public SetStepTargetEvent(int step) {
        this.step = step;
    }
}
