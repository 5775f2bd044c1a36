/*
 * Runs the oral endoscope flow from the main screen. The device is added through the 添加 dialog,
 * then a faked UVC device announced by an attach broadcast is bound. The device is monitored with
 * a frame and button presses fed through CameraHelper, and the check is submitted to open the
 * report. Each step waits with idleUntil for the screen state the next step depends on. At the
 * end, the mouth_id in the history row's intent is compared with the report's to show both name
 * the same check.
 */
package com.lorlaro.sport.modules.monitor.znkq;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.herohan.uvcapp.CameraHelper;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;
import com.lorlaro.sport.modules.monitor.device.UsbDeviceActivity;
import com.lorlaro.sport.modules.znkq.ZNKQReportActivity;

import com.lorlaro.sport.testhost.Screens;
import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/**
 * From the 健康 tab, 添加 › 智能口腔镜 opens the USB connect screen; the endoscope (a UVC
 * video-class device) is plugged in once and bound; its card's 开始监测 connects to it (it stays
 * plugged in) and two presses of its button take two photos; they are uploaded with the check
 * and the oral report for it opens; the device's history lists it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZNKQMonitorTest {

    @Test
    public void pluggedOnceBoundMonitoredAndReportOpens() throws Exception {
        DeviceTestSupport.login();
        // The camera permission is granted up front, before the monitor screen opens the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<RevisionMainActivity> main = Robolectric.buildActivity(RevisionMainActivity.class).setup();
        Tap.tap(main.get().findViewById(R.id.ll_health));
        // The 添加 view may not exist yet after the tab tap, so the wait checks that it is non-null
        // before checking that it is shown.
        idleUntil(() -> main.get().findViewById(R.id.ll_device_add) != null && main.get().findViewById(R.id.ll_device_add).isShown());
        Tap.tap(main.get().findViewById(R.id.ll_device_add));
        // Row 2 of the dialog's list is the 智能口腔镜 entry, which the card name check below confirms.
        DeviceTestSupport.pick(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 2);
        idleUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        ActivityController<UsbDeviceActivity> usb = Screens.over(main, UsbDeviceActivity.class,
                shadowOf(main.get()).getNextStartedActivity());

        // Plugged in once, bound with 绑定设备; the screen closes and Back lands on the 健康 tab.
        UsbDevice plugged = DeviceTestSupport.uvcCamera();
        // The second argument grants USB permission; the device is listed in the manager before
        // the attach broadcast is sent.
        shadowOf((UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE))
                .addOrUpdateUsbDevice(plugged, true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, plugged));
        // rl_success becomes visible once the screen accepts the device; tv_start is the 绑定设备
        // button.
        idleUntil(() -> usb.get().findViewById(R.id.rl_success).getVisibility() == View.VISIBLE);
        Tap.tap(usb.get().findViewById(R.id.tv_start));
        idleUntil(usb.get()::isFinishing);
        Screens.back(usb, main);

        // The endoscope card (no more button on it) › 开始监测
        View card = DeviceTestSupport.card(main.get(), 2);
        DeviceTestSupport.assertNameShows(card, "智能口腔镜");
        Tap.png(card, "oral-scope-card");
        Tap.tap(card.findViewById(R.id.tv_start_monitor));
        // Read without waiting, because the tap starts the monitor screen at once.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ZNKQMonitorActivity.class.getName(), intent.getComponent().getClassName());
        ZNKQMonitorActivity screen = Screens.over(main, ZNKQMonitorActivity.class, intent).get();
        // tv_not_connect goes away once the device, still plugged in, is connected.
        idleUntil(() -> screen.tv_not_connect.getVisibility() == View.GONE);

        // A solid 64 by 48 frame gives the camera a picture to capture on each press.
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 120, 120));
        CameraHelper.deliverFrame(frame);
        CameraHelper.pressButton();
        // Each press is awaited on the photo list, so the second press is counted as a separate
        // photo.
        idleUntil(() -> screen.adapter.getData().size() == 1);
        CameraHelper.pressButton();
        idleUntil(() -> screen.adapter.getData().size() == 2);

        Tap.png(screen.getWindow().getDecorView(), "oral-scope-monitor");
        Tap.tap(screen.tv_submit);
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent toReport = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZNKQReportActivity.class.getName(), toReport.getComponent().getClassName());

        ZNKQReportActivity report = Robolectric.buildActivity(ZNKQReportActivity.class, toReport).setup().get();
        idleUntil(() -> report.findViewById(com.lorlaro.sport.R.id.cl_content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, report.findViewById(com.lorlaro.sport.R.id.ll_status_1).getVisibility());

        // The report's history button lists this device's checks; a row opens its report again.
        Tap.tap(report.findViewById(com.lorlaro.sport.R.id.iv_record));
        Intent toHistory = shadowOf(report).getNextStartedActivity();
        assertEquals(ZNKQHistoryActivity.class.getName(), toHistory.getComponent().getClassName());
        ZNKQHistoryActivity history = Robolectric.buildActivity(ZNKQHistoryActivity.class, toHistory).setup().get();
        // A single row: the check just submitted.
        idleUntil(() -> history.adapter.getCount() == 1);
        RecyclerView rv = history.recyclerView.getRecyclerView();
        Tap.png(history.getWindow().getDecorView(), "oral-scope-history");
        // Needs the row to be laid out; tapping it opens that check's report again.
        Tap.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(ZNKQReportActivity.class.getName(), again.getComponent().getClassName());
        // Both intents carry a bundle with mouth_id, and equal ids show that the row leads back to
        // the same check.
        assertEquals(toReport.getBundleExtra("bundle").getString("mouth_id"), again.getBundleExtra("bundle").getString("mouth_id"));
    }
}
