/*
 * Event that carries one string, disMarkName, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ModifyDisMarkNameEvent extends BaseEvent {
    public String disMarkName;


    public ModifyDisMarkNameEvent(String disMarkName) {
        this.disMarkName = disMarkName;
    }
}
