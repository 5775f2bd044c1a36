/*
 * Event carrying one string, unic, stored as passed.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class HomeTaskEvent extends BaseEvent {
    public HomeTaskEvent(String unic) {
        this.unic = unic;
    }

    public String unic;
}
