// Stand-in for BluetoothKit: the result of a connect (code 0 and the discovered services, or a failure code).
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
