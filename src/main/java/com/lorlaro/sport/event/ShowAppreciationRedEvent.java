/*
 * Event carrying a count for the appreciation red-dot badge.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShowAppreciationRedEvent extends BaseEvent{

    public int num;

    public ShowAppreciationRedEvent(int num){
        this.num = num;
    }
}
