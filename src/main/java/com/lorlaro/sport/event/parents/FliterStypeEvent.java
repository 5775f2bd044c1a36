/*
 * Event carrying a single integer stype value, set by the constructor.
 */
package com.lorlaro.sport.event.parents;

import com.lorlaro.sport.base.BaseEvent;

public class FliterStypeEvent extends BaseEvent {
    public int stype;

    public FliterStypeEvent(int stype) {
        this.stype = stype;
    }
}
