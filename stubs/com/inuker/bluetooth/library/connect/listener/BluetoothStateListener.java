// Stand-in for BluetoothKit: the phone's Bluetooth being switched on or off.
package com.inuker.bluetooth.library.connect.listener;

public interface BluetoothStateListener {
    void onBluetoothStateChanged(boolean openOrClosed);
}
