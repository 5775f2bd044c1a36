/*
 * Event carrying a type code that decides what zone content loads.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class StartLoadZoneEvent extends BaseEvent {
    public int type;//不随身份变化，用于记录显示什么
    public StartLoadZoneEvent(int type){
        this.type = type;
    }
}
