/*
 * Event reporting a device type and a connection flag; the constructor takes device_type first,
 * then isConnect.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class BluetoothConnectStatusEvent extends BaseEvent {

    public BluetoothConnectStatusEvent(int device_type, boolean isConnect) {
        this.isConnect = isConnect;
        this.device_type = device_type;
    }

    public boolean isConnect;
    public int device_type;

}
