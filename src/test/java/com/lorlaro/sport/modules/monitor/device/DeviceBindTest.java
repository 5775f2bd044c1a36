/*
 * Robolectric tests cover adding health devices: finding and binding a BLE scale on its connect
 * screen, unbinding it through the device card's more menu, routing each device kind from the add
 * dialog, and binding a USB endoscope once it is plugged in. Results are checked in the screens'
 * views, in the device rows AppContext keeps, and in BluetoothBroadcastService's per-type address
 * map. The stub server's user store and device list are checked as well. The row helper re-reads
 * AppContext each time, so every check sees the state left by the step just before it.
 */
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
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.dialog.DeviceSelectDialog;
import com.lorlaro.sport.common.popup.DeviceMoreWindow;
import com.lorlaro.sport.modules.monitor.spinal.SpinalActivity;
import com.lorlaro.sport.modules.monitor.user.UserInfoActivity;
import com.lorlaro.sport.modules.personal.widget.EmptyActivity;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.common.device.bluetooth.BluetoothBroadcastService;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;

import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StubServer;

/** Find a scale by its advert, bind it, then unbind it (the row stays, with no address); the add dialog's routes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceBindTest {

    /**
     * Returns the first row of the given type from AppContext's list (queried with true), or null
     * when there is none. Callers dereference the result directly, so a missing row fails the test
     * with a NullPointerException.
     */
    private static HealthDeviceEntity row(int type) {
        for (HealthDeviceEntity e : AppContext.getInstance().getHealthDeviceList(true)) {
            if (e.getDevice_type() == type) return e;
        }
        return null;
    }

    @Test
    public void scaleIsFoundBoundAndUnbound() throws Exception {
        DeviceTestSupport.login();
        // BLE scanning on Android needs location permission, so it is granted before the connect
        // screen starts its scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The default adapter is enabled so that a scan can start at all.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The service is initialised with the host before the connect screen uses it.
        BluetoothBroadcastService.get().init(host);

        // Robolectric advances the clock for every frame drawn; the scan spinner's endless rotation
        // would otherwise run it on to the 20 s scan timeout during setup.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothDeviceConnectActivity.class)
                .putExtra("deviceType", 4).putExtra("deviceName", "智能体脂称");
        BluetoothDeviceConnectActivity screen = Robolectric.buildActivity(BluetoothDeviceConnectActivity.class, intent)
                .setup().get();
        // The first registered scan callback is taken as the connect screen's own, so the advert
        // below goes through its normal scan handling.
        ScanCallback cb = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()
                .iterator().next();
        // Weight, impedance and status are all zero; for finding the device only the address
        // matters.
        cb.onScanResult(1, DeviceTestSupport.scanResult(DeviceTestSupport.SCALE_MAC,
                DeviceTestSupport.scaleAdvert(0, 0, 0x00)));
        // A matching advert brings up the bind panel.
        assertEquals(View.VISIBLE, screen.rl_bind.getVisibility());
        ShadowChoreographer.setPaused(false); // the scan is over: frames may run again
        // 100 ms of main-looper time lets the resumed frames draw before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Tap.png(screen.getWindow().getDecorView(), "device-bind-found");

        Tap.tap(screen.tv_bind);
        // Binding completes asynchronously; the success panel is the sign it is done.
        idleUntil(() -> screen.rl_success.getVisibility() == View.VISIBLE);
        assertEquals(DeviceTestSupport.SCALE_MAC, screen.tv_device_mac.getText().toString());
        Tap.png(screen.getWindow().getDecorView(), "device-bind-bound");
        HealthDeviceEntity bound = row(4);
        assertTrue(bound.isBinding());
        // Binding also records the scale's address in the service's map under device type 4.
        assertEquals(DeviceTestSupport.SCALE_MAC, BluetoothBroadcastService.get().deviceMac.get(4));

        // The device card's more menu (DeviceMoreWindow, as the device list opens it): 解绑.
        new DeviceMoreWindow(bound, screen, screen.tv_bind);
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Tap.png(more.getContentView(), "device-bind-more");
        Tap.tap(more.getContentView().findViewById(R.id.tv_unbind));
        idleUntil(() -> !more.isShowing());
        // The row is read again after unbinding, not reused from before.
        HealthDeviceEntity unbound = row(4);
        assertFalse(unbound.isBinding());
        // The same device_id shows the existing row was updated rather than replaced.
        assertEquals(bound.getDevice_id(), unbound.getDevice_id());
        // Unbinding also removes the type-4 address from the service's map.
        assertFalse(BluetoothBroadcastService.get().deviceMac.containsKey(4));
    }

    /**
     * 添加 (DeviceSelectDialog): the scale first asks for the height (UserInfoActivity, saved on the
     * server), then opens its connect screen; the phone's spine check is bound at once and opened.
     */
    @Test
    public void selectDialogOpensEachDevicesScreen() throws Exception {
        String uid = DeviceTestSupport.login();
        Bundle title = new Bundle();
        title.putString("title", "健康监测");
        // EmptyActivity takes its title from the "bundle" extra; here it only hosts the dialog.
        BaseActivity host = Robolectric.buildActivity(EmptyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmptyActivity.class).putExtra("bundle", title)).setup().get();
        // Constructing the dialog shows it, which is why the next line can fetch it as the latest
        // dialog.
        new DeviceSelectDialog(host);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        Tap.png(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "device-bind-select");

        // The first pick of the scale opens UserInfoActivity because the user has no saved height
        // yet.
        DeviceTestSupport.pick(list, 4);
        Intent toUser = shadowOf(host).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), toUser.getComponent().getClassName());
        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, toUser).setup().get();
        Tap.png(user.getWindow().getDecorView(), "device-bind-userinfo");
        ((EditText) user.findViewById(R.id.edt_height)).setText("152");
        Tap.tap(user.findViewById(R.id.btn_finish));
        idleUntil(user::isFinishing);
        // The height reached the server under "sg".
        assertEquals("152", StubServer.startForTests().store.user(uid).get("sg").getAsString());

        // Picking the scale again, now that a height is saved, goes straight to its connect screen
        // with the device type as an extra.
        DeviceTestSupport.pick(list, 4);
        Intent toScale = shadowOf(host).getNextStartedActivity();
        assertEquals(BluetoothDeviceConnectActivity.class.getName(), toScale.getComponent().getClassName());
        assertEquals(4, toScale.getIntExtra("deviceType", 0));

        new DeviceSelectDialog(host); // picking the scale closed the dialog
        DeviceTestSupport.pick(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 6);
        // The spine check is bound before its screen opens, so the started activity appears only
        // later and the test waits for it.
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent toSpine = shadowOf(host).getNextStartedActivity();
        assertEquals(SpinalActivity.class.getName(), toSpine.getComponent().getClassName());
        // The device_id extra is that of the type-6 row the pick just created.
        assertEquals(row(6).getDevice_id(), toSpine.getLongExtra("device_id", 0));
    }

    /**
     * 添加 › 智能口腔镜 (type 2): with camera permission the USB connect screen opens; plugging the
     * endoscope in shows it connected, and 开始 binds it on the server and closes the screen.
     */
    @Test
    public void usbEndoscopeIsPluggedInAndBound() throws Exception {
        String uid = DeviceTestSupport.login();
        // The USB connect screen for the endoscope is reached only with camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bundle title = new Bundle();
        title.putString("title", "健康监测");
        BaseActivity host = Robolectric.buildActivity(EmptyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmptyActivity.class).putExtra("bundle", title)).setup().get();
        new DeviceSelectDialog(host);
        DeviceTestSupport.pick(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 2);
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent toUsb = shadowOf(host).getNextStartedActivity();
        assertEquals(UsbDeviceActivity.class.getName(), toUsb.getComponent().getClassName());
        UsbDeviceActivity screen = Robolectric.buildActivity(UsbDeviceActivity.class, toUsb).setup().get();
        // Until a device is attached, the screen shows its connect panel.
        assertEquals(View.VISIBLE, screen.rl_connect.getVisibility());

        // The device is first registered with the UsbManager shadow and then announced through the
        // attach broadcast the screen listens for.
        UsbDevice scope = DeviceTestSupport.uvcCamera();
        shadowOf((UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE))
                .addOrUpdateUsbDevice(scope, true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, scope));
        idleUntil(() -> screen.rl_success.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.rl_connect.getVisibility());
        Tap.png(screen.getWindow().getDecorView(), "device-bind-usb");

        Tap.tap(screen.tv_start);
        // Tapping 开始 binds on the server and then finishes the screen, so isFinishing marks the
        // end of the bind.
        idleUntil(screen::isFinishing);
        JsonObject listed = DeviceTestSupport.get("deviceList", "uid", uid);
        // The whole device-list reply is the failure message, so a mismatch shows what the server
        // actually listed.
        assertTrue(listed.toString(), listed.toString().contains("\"device_type\":2"));
        // The local row is named after the deviceName extra the dialog passed to the USB screen.
        assertEquals(toUsb.getStringExtra("deviceName"), row(2).getName());
    }
}
