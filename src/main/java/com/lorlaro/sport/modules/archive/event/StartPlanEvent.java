/*
 * Event object carrying only an int position, set by its constructor.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class StartPlanEvent extends BaseEvent {

    public int position;

    public StartPlanEvent(int position) {
        this.position = position;
    }
}
