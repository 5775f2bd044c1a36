/*
 * Event carrying a single index value for a PK master change.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PkMasterChangeEvent extends BaseEvent {
    public int index;
    public PkMasterChangeEvent(int index){
        this.index = index;
    }
}
