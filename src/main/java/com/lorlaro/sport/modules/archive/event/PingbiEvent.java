/*
 * Event object carrying a single admin_id value, set by its constructor.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class PingbiEvent extends BaseEvent {
    public int admin_id;

    public PingbiEvent(int admin_id) {
        this.admin_id = admin_id;
    }
}
