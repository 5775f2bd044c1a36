/*
 * Event carrying the index of the clicked answer-sheet entry.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ScantronClickEvent extends BaseEvent{
    public int index;
    public ScantronClickEvent(int index){
        this.index = index;
    }
}
