/*
 * Keeps one BLE client for the app, tracks each address's connection state, and exchanges data
 * with the vision chart (SLB), LYYS and XYJ devices in the app's device list. connect opens a
 * link; on success notifi finds a known GATT service, stores its service and write UUIDs per
 * address in mapUuidMap, and subscribes bleNotifyResponse. bleNotifyResponse parses incoming
 * frames and hands readings to DeviceUploadData. connectStateMap is shared by the connect,
 * disconnect and refresh methods. sendBluetoothMsg works only after notifi has stored UUIDs for
 * the target address.
 */
package com.lorlaro.sport.common.device.bluetooth;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.common.device.DeviceDataService;
import com.lorlaro.sport.common.device.DeviceUploadData;
import com.lorlaro.sport.common.device.entity.MacSendUuidEntity;
import com.lorlaro.sport.common.device.utils.BlueToothDataDecodeUtils;
import com.lorlaro.sport.common.device.utils.BluetoothUuid;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.utils.SpUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public class BluetoothManager {
    public static BluetoothManager clientManager;
    private BluetoothClient mClient;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static BluetoothManager get() {
        if (clientManager == null) {
            clientManager = new BluetoothManager();
        }
        return clientManager;
    }

    /**
     * Rechecks mClient inside the class lock, so a caller that waited on the lock does not build a
     * second client.
     */
    public BluetoothClient getClient() {
        if (mClient == null) {
            synchronized (BluetoothManager.class) {
                if (mClient == null) {
                    mClient = new BluetoothClient(AppContext.getInstance());
                    // mClient is assigned before this call, so the getClient() inside
                    // registerBluetoothStateListener returns the new client instead of entering
                    // creation again.
                    registerBluetoothStateListener();
                }
            }
        }
        return mClient;
    }


    /**
     * Values used: absent or -1 for idle, 1 while a connect is pending, 2 when connected.
     */
    Map<String, Integer> connectStateMap = new HashMap<>();//保存各地址的连接状态
    /**
     * Filled by notifi when a service matches, and read by sendBluetoothMsg, which refuses
     * addresses that have no entry. Nothing here removes entries, so they stay after a disconnect.
     */
    Map<String, MacSendUuidEntity> mapUuidMap = new HashMap<>();
    /**
     * Receives the parsed vision and blood-pressure readings from bleNotifyResponse.
     */
    DeviceUploadData deviceUploadData = new DeviceUploadData();


    /**
     * Re-reads the client's link status for each SLB, LYYS and XYJ entity and syncs both
     * connectStateMap and the entity's connect time. Statuses other than 2 and 0 leave both
     * unchanged.
     */
    public void  refreshConnectStates() {
        for (HealthDeviceEntity entity : AppContext.getInstance().getHealthDeviceList()) {
            if (entity != null && (entity.getDevice_type() == DeviceConstants.DEVICE_SLB || entity.getDevice_type() == DeviceConstants.DEVICE_LYYS || entity.getDevice_type() == DeviceConstants.DEVICE_XYJ)) {
                String mac =entity.getMac();
                if (entity.getDevice_type() == DeviceConstants.DEVICE_SLB) {
                   // SLB entries are tracked under temp_mac, so that address, not mac, is the key
                   // in connectStateMap.
                   mac=entity.getTemp_mac();
                }

                if (!StringUtils.isEmpty(mac)) {

                    // 2：已连接，0：未连接
                    if (getClient().getConnectStatus(mac) == 2) {
                        connectStateMap.put(mac, 2);
                        entity.setConnectTime(System.currentTimeMillis());
                    } else if (getClient().getConnectStatus(mac) == 0) {
                        connectStateMap.put(mac, -1);
                        entity.setConnectTime(0);
                    }
                } else{
                    // An entity without an address has its connect time cleared to 0, the same as
                    // a disconnected one.
                    entity.setConnectTime(0);
                }
            }

        }


    }

    /**
     * Starts a connect only for an unknown address or one marked -1. Addresses at 1 (pending) or 2
     * (connected) are skipped.
     */
    public void connectIfIdle(String mac) {
        if (connectStateMap.get(mac) == null || connectStateMap.get(mac) == -1) {
            connect(mac);
        }
    }


    public void connect(final String mac) {
        Timber.e("connect:" + mac);
        // Marked 1 before the asynchronous connect, so connectIfIdle(mac) skips this address while the
        // attempt is pending.
        connectStateMap.put(mac, 1);
        // With no retries and 10 s limits for both connect and service discovery, a failed attempt
        // reports once through onResponse. Nothing retries on its own, so the caller must connect
        // again.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(0)   // 连接失败不重试
                .setConnectTimeout(10000)   // 连接超时10s
                .setServiceDiscoverRetry(0)  // 发现服务失败不重试
                .setServiceDiscoverTimeout(10000)  // 发现服务超时10s
                .build();
        getClient().connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile profile) {
                Timber.e("连接状态" + mac + " -- " + code + " " + StringUtils.buildGson().toJson(profile));
                // 0 表示连接成功
                if (code == 0) {
                    // The state is recorded and passed to DeviceDataService before notifi
                    // subscribes and sends any first command.
                    connectState(true, mac);
                    notifi(mac, profile);
                } else {
                    connectState(false, mac);
                }
            }
        });

    }

    /**
     * Handles later link changes, such as a drop after a successful connect, and ignores other
     * status codes. It is only active after registerConnectStatusListener.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // 16：已连接，32：已断开
            if (status == 16) {
                connectState(true, mac);
            } else if (status == 32) {
                connectState(false, mac);
            }
        }
    };

    /**
     * getClient does not call this, so connect-status events arrive only after a caller invokes
     * it.
     */
    public void registerConnectStatusListener() {
        getClient().registerConnectStatusListener(mBleConnectStatusListener);
    }

    public void unregisterConnectStatusListener() {
    }


    public void registerBluetoothStateListener() {
        // 注册蓝牙状态监听
        getClient().registerBluetoothStateListener(new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                Timber.e("蓝牙状态:" + openOrClosed);
            }
        });
    }


    /**
     * State is set to -1 before the client call, so the next connectIfIdle(mac) reconnects.
     */
    public void disconnect(String mac) {
        Timber.e("断开连接：" + mac);
        connectStateMap.put(mac, -1);
        getClient().disconnect(mac);
    }

    /**
     * Only forgets every address's state, so connectIfIdle treats each address as idle again. No
     * client disconnect is issued and mapUuidMap is kept.
     */
    public void disconnectAll() {
        connectStateMap.clear();

    }

    /**
     * Turns both connect results and status events into map state 2 or -1, then forwards the
     * result to DeviceDataService.
     */
    public void connectState(boolean isConnect, String mac) {
        if (isConnect) {
            Timber.e("连接成功" + mac);
            connectStateMap.put(mac, 2);
        } else {
            Timber.e("连接失败" + mac);
            connectStateMap.put(mac, -1);
        }

        DeviceDataService.get().updateDeviceConnectState(isConnect, mac);

    }

    /**
     * One callback shared by all addresses. Frames are dispatched by their service and
     * characteristic UUID pair, and any other pair is only logged.
     */
    BleNotifyResponse bleNotifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(String mac, UUID serviceUuid, UUID characterUuid, byte[] value) {
            String receive = BlueToothDataDecodeUtils.bytesToHexString(value);
            Timber.e("接收数据" + mac + " -- " + serviceUuid.toString() + " -- " + characterUuid.toString() + " -- " + receive);
            if (serviceUuid.equals(BluetoothUuid.LYYS_JYYY_UUID_SERVICE.getUuid()) && characterUuid.equals(BluetoothUuid.LYYS_JYYY_UUID_NOTIFY.getUuid())) {
                //   视力表
                if (receive.startsWith("56") && receive.length() >= 10) {
                    // The frame must start with 56 and hold at least 5 bytes (10 hex chars). The
                    // value is the fourth byte, e.g. hex 3C at chars 6-7 parses to 60.
                    int leftVLValue = Integer.parseInt(receive.substring(6, 8), 16);//视力值
                    Timber.e("视力表数据" + leftVLValue);
                    deviceUploadData.lyysUploadData(leftVLValue);

                }

            } else if (serviceUuid.equals(BluetoothUuid.XYJ_RGKT_UUID_SERVICE.getUuid()) && characterUuid.equals(BluetoothUuid.XYJ_RGKT_UUID_NOTIFY.getUuid())) {
                //血压计

                if (receive.startsWith("aa80") && receive.length() >= 38) {
                    // The frame needs 19 bytes (38 hex chars). The readings are 2-byte big-endian
                    // fields at bytes 13-14, 15-16 and 17-18, e.g. chars 26-29 "0078" give 120.
                    // Heart rate is logged, but only the two pressures are uploaded.
                    int plusPressure = Integer.parseInt(receive.substring(26, 30), 16);
                    int lowerPressure = Integer.parseInt(receive.substring(30, 34), 16);
                    int heartRate = Integer.parseInt(receive.substring(34, 38), 16);
                    Timber.tag("血压").e("瑞光 低压：" + lowerPressure + "  高压：" + plusPressure + "  心率：" + heartRate);
                    deviceUploadData.xyjUploadData(plusPressure, lowerPressure);

                }

            }

        }

        @Override
        public void onResponse(int code) {
            Timber.e("通知回调" + code);
        }
    };


    /**
     * Takes the first service whose UUID string matches a known device, ignoring case. It records
     * that service and its write characteristic for the address, sends any first command, then
     * subscribes to the device's notify characteristic.
     */
    public void notifi(String mac, BleGattProfile profile) {
        // 用来获取所有的Services
        List<BleGattService> services = profile.getServices();
        UUID notifyUuid = null;
        //当前连接的服务
        UUID UUID_SERVICE = null;
        for (BleGattService service : services) {
            String uuid = service.getUUID().toString().toUpperCase();
            // Assigned on every pass, so after a loop with no match it holds the last service.
            // notifyUuid stays null in that case, and the else branch runs.
            UUID_SERVICE = service.getUUID();

            if (uuid.equals(BluetoothUuid.SLB_UUID_SERVICE.getUuid().toString().toUpperCase())) {
                notifyUuid = BluetoothUuid.SLB_UUID_NOTIFY.getUuid();
                // Stored before sendBluetoothMsg runs, because that method reads this entry.
                mapUuidMap.put(mac, new MacSendUuidEntity(UUID_SERVICE, BluetoothUuid.SLB_UUID_WRITABLE.getUuid()));
                //连接成功发送命令：@设备名@模式@距离

                String mode = SpUtils.getString("VISION_MODE", "1");
                int temp = SpUtils.getInt("VISION_DISTANCE", 5);

                // sendBluetoothMsg looks the address up by SLB type, so the write reaches this
                // device only if that lookup returns this mac. With the defaults, mode "1" and
                // distance 5, the text is @<device name>@1@5m.
                sendBluetoothMsg(DeviceConstants.DEVICE_SLB, "@" + StringUtils.getDeviceName() + "@" + mode + "@" + temp + "m");
                break;
            } else if (uuid.equals(BluetoothUuid.LYYS_JYYY_UUID_SERVICE.getUuid().toString().toUpperCase())) {
                notifyUuid = BluetoothUuid.LYYS_JYYY_UUID_NOTIFY.getUuid();
                mapUuidMap.put(mac, new MacSendUuidEntity(UUID_SERVICE, BluetoothUuid.LYYS_JYYY_UUID_WRITABLE.getUuid()));
                // The flag is set before the send and whatever its result, so this hex command is
                // attempted only while the stored flag is 0.
                if (SpUtils.getInt("LYYS_BIND_FIAST", 0) == 0) {
                    SpUtils.putInt("LYYS_BIND_FIAST", 1);
                    sendBluetoothMsg(DeviceConstants.DEVICE_LYYS, "AA240024");
                }

                break;
            } else if (uuid.equals(BluetoothUuid.XYJ_RGKT_UUID_SERVICE.getUuid().toString().toUpperCase())) {
                notifyUuid = BluetoothUuid.XYJ_RGKT_UUID_NOTIFY.getUuid();
                // No command is sent on connect for this device; it only gets the write mapping
                // and notifications.
                mapUuidMap.put(mac, new MacSendUuidEntity(UUID_SERVICE, BluetoothUuid.XYJ_RGKT_UUID_WRITABLE.getUuid()));

                break;
            }
        }
        // The check on notifyUuid alone decides a match, because UUID_SERVICE is non-null whenever
        // the profile had any service.
        if (UUID_SERVICE != null &&
                notifyUuid != null) {
            Timber.e("匹配到设备" + UUID_SERVICE + "  " + notifyUuid);
            getClient().notify(mac, UUID_SERVICE, notifyUuid, bleNotifyResponse);

        } else {
            Timber.e("没有匹配到设备");
        }

    }


    /**
     * Resolves the address from the device type instead of taking one, and writes only when that
     * address has an entry in mapUuidMap. Returns true once the write is issued; the write's
     * result code is only logged.
     */
    public boolean sendBluetoothMsg(int deviceType, String msg) {
        String mac = DeviceDataService.get().getMacByDeviceType(deviceType);

        if (!StringUtils.isEmpty(mac) && mapUuidMap.containsKey(mac)) {
            MacSendUuidEntity uuidEntity = mapUuidMap.get(mac);
            UUID UUID_SERVICE = uuidEntity.UUID_SERVICE;
            // This field holds the write characteristic that notifi stored, not a notify one.
            UUID UUID_NOTIFY = uuidEntity.UUID_NOTIFY;
            byte[] sendMsg;
            // SLB messages go out as the string's bytes in the platform default charset. Other
            // devices get the message decoded from hex text.
            if (deviceType == DeviceConstants.DEVICE_SLB) {
                //视力表需要发送字符串
                sendMsg = msg.getBytes();
            } else {
                //其他设备需要发送16进制
                sendMsg = BlueToothDataDecodeUtils.hexStringToByte(msg);
            }


            Timber.e("发送蓝牙信息" + mac + " " + msg + " " + UUID_SERVICE.toString() + " " + UUID_NOTIFY.toString());
            getClient().write(mac, UUID_SERVICE, UUID_NOTIFY, sendMsg, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    Timber.e("蓝牙发送消息反馈：" + code);
                }
            });
            return true;
        }
        return false;
    }


}
