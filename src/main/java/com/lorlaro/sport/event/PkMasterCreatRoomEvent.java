/*
 * Event carrying an integer type code for creating a PK room.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PkMasterCreatRoomEvent extends BaseEvent {
    public int type;
    public PkMasterCreatRoomEvent(int type){
        this.type = type;
    }
}
