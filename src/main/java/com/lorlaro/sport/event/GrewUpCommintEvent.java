/*
 * Event carrying a type, a position and a y value; the constructor takes them in the order type,
 * position, y.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class GrewUpCommintEvent extends BaseEvent {
    public GrewUpCommintEvent(int type, int position, int y) {
        this.position = position;
        this.y = y;
        this.type = type;
    }

    public int position;
    public int y;
    public int type;
}
