// Stand-in for BluetoothKit: link changes of a device (0x10 connected, 0x20 disconnected).
package com.inuker.bluetooth.library.connect.listener;

public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
