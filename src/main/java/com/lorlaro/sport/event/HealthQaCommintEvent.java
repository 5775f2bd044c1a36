/*
 * Event carrying a position and a y value, both set by its constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class HealthQaCommintEvent extends BaseEvent {
    public HealthQaCommintEvent(int position, int y) {
        this.position = position;
        this.y = y;
    }

    public int position;
    public int y;
}
