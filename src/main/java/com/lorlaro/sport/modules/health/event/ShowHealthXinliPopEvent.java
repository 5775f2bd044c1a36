/*
 * Carries one record id as a String, stored as passed.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShowHealthXinliPopEvent extends BaseEvent{
    /**
     * This field has default package access, so only classes in this package can read it directly.
     */
    String record_id;

    public ShowHealthXinliPopEvent(String record_id) {
        this.record_id = record_id;
    }
}
