/*
 * Event carrying the string id of a system message clicked in a popup.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class SysMsgPopItemClickEvent extends BaseEvent {
    public String id;
    public SysMsgPopItemClickEvent(String id){
        this.id = id;
    }
}
