/*
 * Event carrying one account string, stored unchanged by the constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class DelAccountInLoginPopEvent extends BaseEvent {

    public String account;

    public DelAccountInLoginPopEvent(String account) {
        this.account = account;
    }
}
