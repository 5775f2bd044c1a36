/*
 * Event pairing a list position with a HealthErrorBean held in tag_name; both are set by the
 * constructor and remain public and mutable.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.HealthErrorBean;

public class AddNoCheckProjectEvent extends BaseEvent {
    public int position;
    public HealthErrorBean tag_name;

    public AddNoCheckProjectEvent(int position, HealthErrorBean tag_name) {
        this.position = position;
        this.tag_name = tag_name;
    }
}
