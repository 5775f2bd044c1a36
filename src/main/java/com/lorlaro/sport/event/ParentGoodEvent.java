/*
 * Event carrying one list position, set once by the constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ParentGoodEvent extends BaseEvent {
    public int position; //当前找到的position
    public ParentGoodEvent(int position){
        this.position = position;
    }
}
