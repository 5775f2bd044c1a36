/*
 * Event carrying a raw JSON string for the last score; receivers must parse it themselves.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PkMasterLastScoreEvent extends BaseEvent {
    public String josnString;
    public PkMasterLastScoreEvent(String josnString){
        this.josnString = josnString;
    }
}
