/*
 * Event object that carries only an int position, set by its constructor.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class DelPlanEvent extends BaseEvent {

    public int position;

    public DelPlanEvent(int position) {
        this.position = position;
    }
}
