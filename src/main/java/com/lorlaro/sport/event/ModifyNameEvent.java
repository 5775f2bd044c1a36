/*
 * Event carrying a name string; the no-argument constructor leaves name null.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ModifyNameEvent extends BaseEvent {
    public String name;

    public ModifyNameEvent(String name) {
        this.name = name;
    }

    public ModifyNameEvent() {

    }
}
