/*
 * Event carrying a y value, a position and an index. The two-argument constructor leaves index at
 * 0, so callers cannot tell an unset index from index 0.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class FillInEditSoftEvent extends BaseEvent {

    public FillInEditSoftEvent(int y, int position, int index) {
        this.y = y;
        this.position = position;
        this.index = index;
    }

    public FillInEditSoftEvent(int y, int position) {
        this.y = y;
        this.position = position;

    }

    public int position;
    public int y;
    public int index;
}
