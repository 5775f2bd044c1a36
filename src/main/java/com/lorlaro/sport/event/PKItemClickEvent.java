/*
 * Event carrying the clicked item's position for a PK list listener.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PKItemClickEvent extends BaseEvent {
    public int position;
    public PKItemClickEvent(int position){
        this.position = position;
    }
}
