/*
 * Event carrying the position of one game list entry to update.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class UpdateGameListEvent extends BaseEvent{
    public UpdateGameListEvent(int position) {
        this.position = position;
    }

    public int position;
}
