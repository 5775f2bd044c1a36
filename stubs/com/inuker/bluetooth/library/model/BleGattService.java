// Stand-in for BluetoothKit: one GATT service found on a device.
package com.inuker.bluetooth.library.model;

import java.util.UUID;

public class BleGattService {
    // Kept as text so the profile serialises plainly.
    private final String uuid;

    public BleGattService(UUID uuid) {
        this.uuid = uuid.toString();
    }

    public UUID getUUID() {
        return UUID.fromString(uuid);
    }
}
