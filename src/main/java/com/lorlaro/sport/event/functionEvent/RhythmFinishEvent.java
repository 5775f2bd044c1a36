/*
 * Event carrying only the index passed to its constructor, as a public field.
 */
package com.lorlaro.sport.event.functionEvent;

import com.lorlaro.sport.base.BaseEvent;

public class RhythmFinishEvent extends BaseEvent{
    public int index;
    public RhythmFinishEvent(int index){
        this.index=index;
    }

}
