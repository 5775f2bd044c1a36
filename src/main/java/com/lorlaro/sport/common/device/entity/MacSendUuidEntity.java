/*
 * Holds the GATT service UUID and write characteristic UUID that BluetoothManager stores per
 * device address.
 */
package com.lorlaro.sport.common.device.entity;

import java.util.UUID;

public class MacSendUuidEntity {

    /**
     * The service found by notifi on connect.
     */
    public UUID UUID_SERVICE;//当前连接的服务
    public UUID UUID_NOTIFY;//写数据的特征值

    public MacSendUuidEntity(UUID mUUID_SERVICE, UUID mUUID_NOTIFY) {
        this.UUID_SERVICE = mUUID_SERVICE;
        this.UUID_NOTIFY = mUUID_NOTIFY;
    }
}
