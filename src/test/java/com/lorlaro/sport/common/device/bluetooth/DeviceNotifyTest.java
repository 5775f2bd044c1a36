package com.lorlaro.sport.common.device.bluetooth;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.device.utils.BlueToothDataDecodeUtils;
import com.lorlaro.sport.common.device.utils.BluetoothUuid;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;
import com.lorlaro.sport.modules.monitor.bloodpressure.BloodPressureActivity;
import com.lorlaro.sport.modules.monitor.toothbrush.ToothBrushActivity;

import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * Readings that the BP meter and the toothbrush notify over GATT go
 * through BluetoothManager's decoding and DeviceUploadData to the report screens; a connect that
 * cannot reach the device marks it disconnected.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceNotifyTest {
    private static final String BP_MAC = "D0:11:22:33:44:55";
    private static final String BRUSH_MAC = "E0:11:22:33:44:66";

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertTitle(android.app.Activity a, String title) {
        View t = a.findViewById(R.id.toolbar_title);
        assertEquals(title, text(a, R.id.toolbar_title));
        assertTrue(title, t.isShown() && t.getWidth() > 0 && t.getHeight() > 0);
    }

    /** Main › 健康: waits for the device's card to hold the uploaded reading, taps it and returns the report's intent. */
    private static Intent openFromCard(View card) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // none from the login
        for (int tries = 0; shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; tries++) {
            assertTrue("the card opens no report", tries < 30); // 暂无监测记录 until the reading is uploaded
            Tap.tap(card.findViewById(R.id.rl_bg));
            DeviceTestSupport.idleFor(300);
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bloodPressureNotificationReachesTheReport() throws Exception {
        DeviceTestSupport.login();
        HealthDeviceEntity meter = DeviceTestSupport.bind(5, "血压", BP_MAC);
        // aa80 frame: systolic 0x007d = 125, diastolic 0x004e = 78, pulse 0x0048 = 72 at bytes 13..18
        byte[] frame = BlueToothDataDecodeUtils.hexStringToByte("aa800000000000000000000000007d004e0048");
        BluetoothManager.get().bleNotifyResponse.onNotify(BP_MAC, BluetoothUuid.XYJ_RGKT_UUID_SERVICE.getUuid(),
                BluetoothUuid.XYJ_RGKT_UUID_NOTIFY.getUuid(), frame);

        BloodPressureActivity report = Robolectric.buildActivity(BloodPressureActivity.class, openFromCard(DeviceTestSupport.card(5))).setup().get();
        assertEquals(meter.getDevice_id(), report.getIntent().getLongExtra("device_id", 0));
        idleUntil(() -> text(report, R.id.tv_ssy_value).startsWith("125"));
        assertEquals("78 mmHg", text(report, R.id.tv_szy_value));
        assertEquals("(正常高值)", text(report, R.id.tv_ssy_desc));
        assertTitle(report, "血压报告");
        Tap.png(report.getWindow().getDecorView(), "blood-pressure-report");
    }

    @Test
    public void toothbrushNotificationReachesTheReport() throws Exception {
        DeviceTestSupport.login();
        HealthDeviceEntity brush = DeviceTestSupport.bind(1, "智能牙刷", BRUSH_MAC);
        // 56 frame, byte 3 = 0x96: brushed 150 s
        byte[] frame = BlueToothDataDecodeUtils.hexStringToByte("5600009600");
        BluetoothManager.get().bleNotifyResponse.onNotify(BRUSH_MAC, BluetoothUuid.LYYS_JYYY_UUID_SERVICE.getUuid(),
                BluetoothUuid.LYYS_JYYY_UUID_NOTIFY.getUuid(), frame);

        View card = DeviceTestSupport.card(1);
        for (int open = 0; open < 3; open++) { // each first open loads, even when the answer is quicker than the first layout
            ActivityController<ToothBrushActivity> screen = Robolectric.buildActivity(ToothBrushActivity.class, openFromCard(card)).create().start().postCreate(null).resume();
            DeviceTestSupport.idleFor(1000); // a request sent before the first layout would be answered by now
            ToothBrushActivity report = screen.visible().get();
            assertEquals(brush.getDevice_id(), report.getIntent().getLongExtra("device_id", 0));
            idleUntil(() -> "100".equals(text(report, R.id.tv_last_fraction)));
            assertEquals(View.GONE, report.findViewById(R.id.ll_error).getVisibility()); // not 加载失败
            assertEquals("2分30秒", text(report, R.id.tv_duration));
            assertTitle(report, "刷牙报告");
            Tap.png(report.getWindow().getDecorView(), "toothbrush-report");
            screen.pause().stop().destroy();
        }
    }

    /** Under Robolectric no device answers: the connect reports a failure code and the address is marked -1. */
    @Test
    public void failedConnectMarksDeviceDisconnected() throws Exception {
        DeviceTestSupport.login();
        DeviceTestSupport.bind(5, "血压", BP_MAC);
        BluetoothManager.get().connect(BP_MAC);
        assertEquals(Integer.valueOf(1), BluetoothManager.get().connectStateMap.get(BP_MAC));
        idleUntil(() -> Integer.valueOf(-1).equals(BluetoothManager.get().connectStateMap.get(BP_MAC)));
    }
}
