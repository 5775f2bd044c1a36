package com.lorlaro.sport.modules.monitor.vision;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorlaro.sport.common.device.DeviceUploadData;
import com.lorlaro.sport.db.bean.VisionEyeEntity;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J83, from the finished check on: the eyes' results, as VisionCheckActivity's finish button hands
 * them to slbUploadData, are uploaded for the chart and VisionReportActivity shows them.
 * (VisionCheckActivity itself needs GifDrawable's native decoder, which does not load on the JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class VisionCheckTest {

    @Test
    public void finishedCheckIsUploadedAndReported() throws Exception {
        DeviceTestSupport.login();
        HealthDeviceEntity chart = DeviceTestSupport.bind(3, "智能视力表", "SLB-0001");
        VisionQrCodeActivity host = Robolectric.buildActivity(VisionQrCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisionQrCodeActivity.class).putExtra("deviceType", 3))
                .setup().get();

        VisionEyeEntity eyes = new VisionEyeEntity();
        eyes.lysl_left_value = 4.2f;
        eyes.lysl_right_value = 4.0f;
        new DeviceUploadData().slbUploadData(chart.getDevice_id(), eyes, host);
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent toReport = shadowOf(host).getNextStartedActivity();
        assertEquals(VisionReportActivity.class.getName(), toReport.getComponent().getClassName());
        assertTrue(host.isFinishing());

        VisionReportActivity report = Robolectric.buildActivity(VisionReportActivity.class, toReport).setup().get();
        idleUntil(() -> report.ll_laoding.getVisibility() == View.GONE);
        assertEquals(View.GONE, report.ll_error.getVisibility());
        assertEquals("4.2", report.tv_lysl_left_value.getText().toString());
        assertEquals("4.0", report.tv_lysl_right_value.getText().toString());
        // no with-glasses values were sent: that chart shows its no-data picture
        assertEquals(View.VISIBLE, report.iv_djsl_nodata.getVisibility());
    }
}
