/*
 * Event carrying an unparsed JSON string for a PK match.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PkMasterMatchEvent extends BaseEvent {
    public String josnString;
    public PkMasterMatchEvent(String josnString){
        this.josnString = josnString;
    }
}
