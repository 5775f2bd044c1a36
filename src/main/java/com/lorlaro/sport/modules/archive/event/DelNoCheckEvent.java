/*
 * Event object carrying a list position and, optionally, a HealthErrorBean in tags.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.HealthErrorBean;

public class DelNoCheckEvent extends BaseEvent {

    public int position;
    public HealthErrorBean tags;

    /**
     * This form leaves tags null, so a receiver must check it before using it.
     */
    public DelNoCheckEvent(int position) {
        this.position = position;
    }
    public DelNoCheckEvent(int position,HealthErrorBean tags) {
        this.position = position;
        this.tags = tags;
    }
}
