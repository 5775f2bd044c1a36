/*
 * UUID constants for the three supported devices: an advertised service UUID (or just a service
 * for the toothbrush), a notify characteristic and a writable characteristic. All of them use the
 * Bluetooth base UUID with a 16-bit short ID. isUuidPresent matches a scan result's service list
 * against one of these UUIDs.
 */
package com.lorlaro.sport.common.device.utils;

import android.os.ParcelUuid;

import java.util.List;

/**
 * 各蓝牙设备的广播服务 UUID 与 GATT 服务/通知/写特征
 */
public class BluetoothUuid {
    // 视力表（SLB）
    public static final ParcelUuid SLB_UUID_DEVICE = ParcelUuid.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    /**
     * The same value as SLB_UUID_DEVICE, so the service searched for in scans is also the GATT
     * service used after connecting; notify is ffb1 and write is ffb2.
     */
    public static final ParcelUuid SLB_UUID_SERVICE = ParcelUuid.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid SLB_UUID_NOTIFY = ParcelUuid.fromString("0000ffb1-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid SLB_UUID_WRITABLE = ParcelUuid.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");

    // 金鱼音乐牙刷（LYYS_JYYY）
    public static final ParcelUuid LYYS_JYYY_UUID_SERVICE = ParcelUuid.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    /**
     * The toothbrush has no separate device constant; its notify is ffe1 and its write is ffe2
     * under service ffe0.
     */
    public static final ParcelUuid LYYS_JYYY_UUID_NOTIFY = ParcelUuid.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid LYYS_JYYY_UUID_WRITABLE = ParcelUuid.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");

    // 瑞光康泰血压计（XYJ_RGKT）
    public static final ParcelUuid XYJ_RGKT_UUID_DEVICE = ParcelUuid.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * Like the SLB pair, the advertised and GATT service UUIDs are both fff0, with notify fff1 and
     * write fff2.
     */
    public static final ParcelUuid XYJ_RGKT_UUID_SERVICE = ParcelUuid.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid XYJ_RGKT_UUID_NOTIFY = ParcelUuid.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid XYJ_RGKT_UUID_WRITABLE = ParcelUuid.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    /**
     * 广播的服务 UUID 列表中是否有 uuid；列表为 null 时为 false
     */
    public static boolean isUuidPresent(List<ParcelUuid> uuids, ParcelUuid uuid) {
        // contains compares ParcelUuid values with equals, so a separately created instance
        // holding the same UUID still matches.
        return uuids != null && uuids.contains(uuid);
    }
}
