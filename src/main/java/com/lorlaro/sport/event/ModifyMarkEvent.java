/*
 * Event that carries one string, markname, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ModifyMarkEvent extends BaseEvent {
    public String markname;
    public ModifyMarkEvent(String markname) {
        this.markname = markname;
    }
}
