/*
 * Event that carries a list position and a grid position.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class HonorItemClickEvent extends BaseEvent {
   public int position;
   public int gridPosition;

    /**
     * Both ints are stored unchecked; no range is enforced.
     */
    public HonorItemClickEvent(int position,int gridPosition) {
        this.position = position;
        this.gridPosition = gridPosition;
    }
}
