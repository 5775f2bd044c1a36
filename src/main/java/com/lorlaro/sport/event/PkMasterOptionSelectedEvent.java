/*
 * Event carrying one boolean state flag for a PK option selection.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PkMasterOptionSelectedEvent extends BaseEvent {
    public boolean state;
    public PkMasterOptionSelectedEvent(boolean state){
        this.state = state;
    }
}
