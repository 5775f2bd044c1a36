/*
 * Event carrying an account string and a password string, both stored as passed.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChangeAccountEvent extends BaseEvent {

    public String account;
    public String password;

    public ChangeAccountEvent(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
