/*
 * Event carrying the index clicked inside the answer-sheet dialog, kept separate from
 * ScantronClickEvent.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ScantronDialogClickEvent extends BaseEvent{
    public int index;
    public ScantronDialogClickEvent(int index){
        this.index = index;
    }
}
