/*
 * Event carrying one flag; the constructor's isupdatedata argument is stored in the public
 * isUpdateData field.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class DeviceConnectEvent extends BaseEvent {
    public DeviceConnectEvent(boolean isupdatedata) {
        isUpdateData = isupdatedata;
    }

    public boolean isUpdateData;
}
