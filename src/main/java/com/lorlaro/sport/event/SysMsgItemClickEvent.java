/*
 * Event carrying the position of a clicked system message item.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class SysMsgItemClickEvent extends BaseEvent {
    public int position;
    public SysMsgItemClickEvent(int position){
        this.position = position;
    }
}
