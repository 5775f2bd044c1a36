/*
 * Event carrying a failure message string; msg is assigned after the BaseEvent constructor runs.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class LoginFailCallbackEvent extends BaseEvent {
    public LoginFailCallbackEvent(String msg) {
        super();
        this.msg = msg;
    }
    public String msg;

}
