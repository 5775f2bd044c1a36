package com.lorlaro.sport.modules.monitor.znkq;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.herohan.uvcapp.CameraHelper;
import com.lorlaro.sport.common.device.usb.ZNKQService;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;
import com.lorlaro.sport.modules.znkq.ZNKQReportActivity;

import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;


/**
 * J87: a USB oral endoscope (a UVC video-class device) opens on ZNKQMonitorActivity; a captured
 * frame is uploaded with the check and the oral report for it opens; the device's history lists it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZNKQMonitorTest {

    @Test
    public void capturedFrameIsUploadedAndReportOpens() throws Exception {
        DeviceTestSupport.login();
        HealthDeviceEntity scope = DeviceTestSupport.bind(2, "智能口腔镜", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(DeviceTestSupport.uvcCamera(), true);

        // Health tab › the endoscope card (no more button on it) › 开始监测
        View card = DeviceTestSupport.card(2);
        DeviceTestSupport.assertNameShows(card, "智能口腔镜");
        Tap.png(card, "J87-card");
        Tap.tap(card.findViewById(com.lorlaro.sport.R.id.tv_start_monitor));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZNKQMonitorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(scope.getDevice_id(), intent.getLongExtra("device_id", 0));
        ZNKQMonitorActivity screen = Robolectric.buildActivity(ZNKQMonitorActivity.class, intent).setup().get();
        ZNKQService.get().openCamera();
        idleUntil(() -> ZNKQService.get().isConnect);
        assertEquals(View.GONE, screen.tv_not_connect.getVisibility());

        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 120, 120));
        CameraHelper.deliverFrame(frame);
        DeviceTestSupport.idleFor(200);
        ZNKQService.get().captureImage();
        idleUntil(() -> screen.adapter.getData().size() == 1);

        Tap.png(screen.getWindow().getDecorView(), "J87-monitor");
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
        idleUntil(() -> history.adapter.getCount() == 1);
        RecyclerView rv = history.recyclerView.getRecyclerView();
        Tap.png(history.getWindow().getDecorView(), "J87-history");
        Tap.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(ZNKQReportActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(toReport.getBundleExtra("bundle").getString("mouth_id"), again.getBundleExtra("bundle").getString("mouth_id"));
    }
}
