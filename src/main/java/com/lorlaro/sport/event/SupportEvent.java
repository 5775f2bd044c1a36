/*
 * Event carrying type, position and isSupport, all stored as ints.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class SupportEvent extends BaseEvent {
    public int type;
    public int position;
    public int isSupport;

    /**
     * All three parameters are int, so callers must keep the order type, position, isSupport.
     */
    public SupportEvent(int type, int position, int isSupport) {
        this.type = type;
        this.position = position;
        this.isSupport = isSupport;
    }
}
