/*
 * Event carrying one phone string, stored exactly as passed, null included.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class BindPhoneEvent extends BaseEvent {
    public String phone;

    public BindPhoneEvent(String phone) {
        this.phone = phone;
    }
}
