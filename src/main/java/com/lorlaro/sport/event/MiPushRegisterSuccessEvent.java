/*
 * Plain event holding a regId string; unlike most events here, it does not extend BaseEvent.
 */
package com.lorlaro.sport.event;

public class MiPushRegisterSuccessEvent {
    public String regId;
    public MiPushRegisterSuccessEvent(String regId) {
        this.regId = regId;
    }
}
