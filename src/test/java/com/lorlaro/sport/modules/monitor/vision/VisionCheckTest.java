/*
 * Drives the vision chart flow end to end under Robolectric. A bound device of type 3 is found
 * through a faked BLE scan, and the shadow GATT at the chart's address serves the chart's service.
 * VisionCheckActivity's writes to that GATT are read back to learn which E is shown. The helper
 * answer waits for each new "$" write and then presses the remote view, so writes and touches
 * alternate. chartAcceptsConnections must run before the scan result, because the field chart is
 * only set when the app connects. A separate test downloads the chart app from the QR screen and
 * checks that the file is a zip archive.
 */
package com.lorlaro.sport.modules.monitor.vision;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.device.DeviceDataService;
import com.lorlaro.sport.common.device.utils.BluetoothUuid;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;

import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipFile;


/**
 * The vision chart (a BLE peer found by its serial) is connected, VisionCheckActivity runs a
 * check with the chart showing each E and the child answering on the remote; the finished check
 * is uploaded (slbUploadData) and VisionReportActivity shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisionCheckTest {
    /**
     * The scan result and the GATT interceptor both use this address, so the app's connect reaches
     * the shadow device set up in chartAcceptsConnections.
     */
    private static final String CHART_MAC = "00:11:22:33:AA:BB";
    /**
     * Set by the connection interceptor and null until the app connects; written and answer both
     * read it.
     */
    private BluetoothGatt chart;

    @Test
    public void checkWithTheChartIsUploadedAndReported() throws Exception {
        DeviceTestSupport.login();
        HealthDeviceEntity bound = DeviceTestSupport.bind(3, "智能视力表", "SLB-0001");
        // Must come before the scan result below, since the interceptor is what publishes the
        // services and reports the link as connected.
        chartAcceptsConnections();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback cb = DeviceTestSupport.startScan(host);
        // The advert carries the serial "SLB-0001" that was given to bind, which is how the
        // scanned peer is matched to the bound device.
        cb.onScanResult(1, DeviceTestSupport.scanResult(CHART_MAC, chartAdvert("SLB-0001")));
        // Waits until the device service reports a true status for type 3, the type passed to
        // bind, so the check screen opens with the chart connected.
        idleUntil(() -> DeviceDataService.get().getStatusByDeviceType(3));

        VisionCheckActivity screen = Robolectric.buildActivity(VisionCheckActivity.class,
                new Intent(host, VisionCheckActivity.class).putExtra("device_id", bound.getDevice_id())).setup().get();
        // The animation is already running once the screen is set up, before any check is started.
        assertTrue(screen.getGifDrawable().isRunning());

        // right eye: the three largest E seen, the fourth not (看不清 twice) -> 4.2
        Tap.png(screen.getWindow().getDecorView(), "vision-check");
        Tap.tap(screen.tv_real_start);
        for (int i = 0; i < 3; i++) answer(screen, -1);
        answer(screen, 0);
        answer(screen, 0);
        // The next tap is only made once the right eye's result is shown, so it starts the left
        // eye instead of landing in the middle of the right-eye check.
        idleUntil(() -> screen.tv_right_eye_vision.getText().toString().equals("遮蔽右眼\n4.2"));
        // left eye: the largest E not seen -> 4.0
        Tap.tap(screen.tv_real_start);
        answer(screen, 0);
        answer(screen, 0);
        // Both results are shown only after the left eye finishes.
        idleUntil(() -> screen.rl_check_result.getVisibility() == View.VISIBLE);
        assertEquals("4.0", screen.tv_lysl_left_value.getText().toString());
        assertEquals("4.2", screen.tv_lysl_right_value.getText().toString());
        Tap.png(screen.getWindow().getDecorView(), "vision-check-result");

        // Finishing starts the report and closes the check screen; the start is awaited with
        // idleUntil because it follows the upload.
        Tap.tap(screen.tv_achieve);
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent toReport = shadowOf(screen).getNextStartedActivity();
        assertEquals(VisionReportActivity.class.getName(), toReport.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The report is built from the very intent the check screen sent, so it loads the check
        // that was just uploaded.
        VisionReportActivity report = Robolectric.buildActivity(VisionReportActivity.class, toReport).setup().get();
        idleUntil(() -> report.ll_laoding.getVisibility() == View.GONE);
        // With loading over, a hidden error view means the report request succeeded.
        assertEquals(View.GONE, report.ll_error.getVisibility());
        assertEquals("4.0", report.tv_lysl_left_value.getText().toString());
        assertEquals("4.2", report.tv_lysl_right_value.getText().toString());
        // no with-glasses values were sent: that chart shows its no-data picture
        assertEquals(View.VISIBLE, report.iv_djsl_nodata.getVisibility());
        Tap.png(report.getWindow().getDecorView(), "vision-check-report");
    }

    /** Leaving the check during the left eye: the next check starts again with the right eye. */
    @Test
    public void checkLeftDuringTheLeftEyeStartsAgainWithTheRightEye() throws Exception {
        DeviceTestSupport.login();
        HealthDeviceEntity bound = DeviceTestSupport.bind(3, "智能视力表", "SLB-0001");
        chartAcceptsConnections();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceTestSupport.startScan(host).onScanResult(1, DeviceTestSupport.scanResult(CHART_MAC, chartAdvert("SLB-0001")));
        idleUntil(() -> DeviceDataService.get().getStatusByDeviceType(3));
        Intent open = new Intent(host, VisionCheckActivity.class).putExtra("device_id", bound.getDevice_id());
        ActivityController<VisionCheckActivity> first = Robolectric.buildActivity(VisionCheckActivity.class, open).setup();
        Tap.tap(first.get().tv_real_start);
        answer(first.get(), 0);
        answer(first.get(), 0);
        // Two 看不清 answers on the largest E give the right eye 4.0, the same rule that gave the
        // left eye 4.0 in the first test.
        idleUntil(() -> first.get().tv_right_eye_vision.getText().toString().equals("遮蔽右眼\n4.0"));
        // Starts the left eye; the controller is then taken through pause, stop and destroy in the
        // middle of that eye's check.
        Tap.tap(first.get().tv_real_start);
        first.pause().stop().destroy();

        // Uses the same intent as the first screen, so it refers to the same bound device.
        VisionCheckActivity again = Robolectric.buildActivity(VisionCheckActivity.class, open).setup().get();
        Tap.tap(again.tv_real_start);
        // After start, the label names the right eye, not the left eye that was in progress.
        assertEquals("右眼检测", again.tv_right_eye_vision.getText().toString());
    }

    /** Getting the chart app: the version request names the APK, which is downloaded to the SD card. */
    @Test
    public void chartAppIsDownloaded() throws Exception {
        DeviceTestSupport.login();
        // Storage permissions and a mounted card are set up so the download can write to the SD
        // card path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(GJConstant.SDPATH + "瑞儿美视力表.apk");
        // Deleted first, so the zip opened below is the one this download wrote and not one left
        // over from an earlier run.
        apk.delete();
        VisionQrCodeActivity qr = Robolectric.buildActivity(VisionQrCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisionQrCodeActivity.class)).setup().get();
        Tap.png(qr.getWindow().getDecorView(), "vision-check-qrcode");
        Tap.tap(qr.tv_download);
        // Waits for the toast that names the saved path, built the same way as apk.
        idleUntil(() -> ("文件保存地址：" + apk).equals(ShadowToast.getTextOfLatestToast()));
        // Opening the file as a zip and finding a known entry shows that a readable archive was
        // saved.
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("assets/about.txt"));
        }
    }

    /** The chart's GATT side: its service with the notify and write characteristics, connecting at once. */
    private void chartAcceptsConnections() {
        // The interceptor runs when the app connects to this address, and it builds the chart side
        // on the GATT object it is given.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(CHART_MAC)).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(BluetoothUuid.SLB_UUID_SERVICE.getUuid(),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BluetoothUuid.SLB_UUID_NOTIFY.getUuid(),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            // 0x2902 is the standard Client Characteristic Configuration descriptor, which a
            // client writes to turn on notifications for a characteristic.
            notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
            service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothUuid.SLB_UUID_WRITABLE.getUuid(),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            // Services are added before notifyConnection, so discovery after the connect finds
            // them.
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
            shadowOf(gatt).notifyConnection(CHART_MAC);
            // Kept so the tests can read what the app writes to the chart.
            chart = gatt;
        });
    }

    /** The chart app's advert: its service UUID and its serial as manufacturer data 0x1234. */
    private static byte[] chartAdvert(String serial) {
        // ASCII gives one byte per serial character, which the length bytes below rely on.
        byte[] sn = serial.getBytes(StandardCharsets.US_ASCII);
        // 4 bytes for the service-UUID structure, 4 header bytes for the manufacturer structure,
        // then the serial; "SLB-0001" gives 16 bytes in all.
        byte[] adv = new byte[4 + 4 + sn.length];
        // This length of 3 counts the type byte and the two UUID bytes.
        adv[0] = 3;
        adv[1] = 0x03;                 // complete list of 16-bit service UUIDs: ffb0
        // The UUID is stored little-endian, so B0 comes before FF.
        adv[2] = (byte) 0xB0;
        adv[3] = (byte) 0xFF;
        // Covers the type byte, the two company bytes and the serial, which is 11 for an
        // 8-character serial.
        adv[4] = (byte) (3 + sn.length);
        adv[5] = (byte) 0xFF;          // manufacturer data, company 0x1234
        // The company id is little-endian too: 0x34 then 0x12.
        adv[6] = 0x34;
        adv[7] = 0x12;
        System.arraycopy(sn, 0, adv, 8, sn.length);
        return adv;
    }

    private String written() {
        // Decodes the chart's latest write, such as the "$<size>-<direction>" sent for each E.
        return new String(shadowOf(chart).getLatestWrittenBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Waits for the next E the chart is sent ("$<size>-<direction>"), then presses the remote:
     * 1 top, 2 right, 3 bottom, 4 left, or 0 centre (看不清); -1 answers with the E's direction.
     */
    private void answer(VisionCheckActivity screen, int direction) throws InterruptedException {
        View remote = screen.rcv_view;
        // The reference comparison waits for a byte array other than the one last answered, so
        // each call handles a new write. The remote must also be laid out, because the press
        // points come from its size.
        idleUntil(() -> remote.isShown() && remote.getWidth() > 0
                && shadowOf(chart).getLatestWrittenBytes() != answered && written().startsWith("$"));
        // Remembered so the next call waits past this write.
        answered = shadowOf(chart).getLatestWrittenBytes();
        // Reads the digit after '-', so for "$<size>-2" the press goes to index 2, the right
        // point.
        if (direction < 0) direction = Integer.parseInt(written().substring(written().indexOf('-') + 1));
        // d is 70% of the smaller half-side: a 400 by 300 view gives cx 200, cy 150 and d 105, so
        // the top point is (200, 45).
        float cx = remote.getWidth() / 2f, cy = remote.getHeight() / 2f, d = Math.min(cx, cy) * 0.7f;
        // Indexed the same way as the direction codes: 0 centre, 1 top, 2 right, 3 bottom, 4 left.
        float[][] at = {{cx, cy}, {cx, cy - d}, {cx + d, cy}, {cx, cy + d}, {cx - d, cy}};
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap at that spot.
        remote.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[direction][0], at[direction][1], 0));
        remote.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[direction][0], at[direction][1], 0));
    }

    /**
     * Starts as null, so the first wait only needs any "$" write.
     */
    private byte[] answered;
}
