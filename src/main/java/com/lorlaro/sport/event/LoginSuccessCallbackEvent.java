/*
 * Event carrying the LoginResponse passed to its only constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;

public class LoginSuccessCallbackEvent extends BaseEvent {
    public LoginResponse loginResponse;
    /**
     * The constructor does not set this, so it stays null unless a caller assigns it afterwards.
     */
    public String data;

    public LoginSuccessCallbackEvent(LoginResponse loginResponse) {

        this.loginResponse = loginResponse;
    }
}
