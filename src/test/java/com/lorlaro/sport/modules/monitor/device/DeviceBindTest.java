package com.lorlaro.sport.modules.monitor.device;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.content.Intent;
import android.view.View;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.common.device.bluetooth.BluetoothBroadcastService;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** J81: find a scale by its advert, bind it, then unbind it (the row stays, with no address). */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {

    private static HealthDeviceEntity row(int type) {
        for (HealthDeviceEntity e : AppContext.getInstance().getHealthDeviceList(true)) {
            if (e.getDevice_type() == type) return e;
        }
        return null;
    }

    @Test
    public void scaleIsFoundBoundAndUnbound() throws Exception {
        DeviceTestSupport.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothBroadcastService.get().init(host);

        // Robolectric advances the clock for every frame drawn; the scan spinner's endless rotation
        // would otherwise run it on to the 20 s scan timeout during setup.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothDeviceConnectActivity.class)
                .putExtra("deviceType", 4).putExtra("deviceName", "智能体脂称");
        BluetoothDeviceConnectActivity screen = Robolectric.buildActivity(BluetoothDeviceConnectActivity.class, intent)
                .setup().get();
        ScanCallback cb = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()
                .iterator().next();
        cb.onScanResult(1, DeviceTestSupport.scanResult(DeviceTestSupport.SCALE_MAC,
                DeviceTestSupport.scaleAdvert(0, 0, 0x00)));
        assertEquals(View.VISIBLE, screen.rl_bind.getVisibility());

        screen.tv_bind.performClick();
        idleUntil(() -> screen.rl_success.getVisibility() == View.VISIBLE);
        assertEquals(DeviceTestSupport.SCALE_MAC, screen.tv_device_mac.getText().toString());
        HealthDeviceEntity bound = row(4);
        assertTrue(bound.isBinding());
        assertEquals(DeviceTestSupport.SCALE_MAC, BluetoothBroadcastService.get().deviceMac.get(4));

        final boolean[] done = {false};
        DeviceHttp.get().unBindDevice(bound.getDevice_id(), new HttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        });
        idleUntil(() -> done[0]);
        HealthDeviceEntity unbound = row(4);
        assertFalse(unbound.isBinding());
        assertEquals(bound.getDevice_id(), unbound.getDevice_id());
        assertFalse(BluetoothBroadcastService.get().deviceMac.containsKey(4));
    }
}
