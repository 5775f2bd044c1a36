package com.lorlaro.sport.modules.znkq;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** J79 oral-health articles; J80 mouth self-check with a photo → report → record list. */
@RunWith(RobolectricTestRunner.class)
public class ZNKQSelfCheckTest {

    @Test
    public void oralArticlesAreListed() throws Exception {
        DeviceTestSupport.login();
        ZNKQInformationActivity screen = Robolectric.buildActivity(ZNKQInformationActivity.class).setup().get();
        idleUntil(() -> screen.adapter.getCount() > 0);
        assertEquals(2, screen.adapter.getCount());
        assertEquals("儿童正确刷牙方法", screen.adapter.getItem(0).title);
    }

    @Test
    public void photoIsSubmittedAndReportAndRecordShow() throws Exception {
        DeviceTestSupport.login();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mouth.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ZNKQAddActivity add = Robolectric.buildActivity(ZNKQAddActivity.class).setup().get();
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        add.adapter.addData(0, media);
        add.tv_submit.performClick();
        idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent toReport = shadowOf(add).getNextStartedActivity();
        assertEquals(ZNKQReportActivity.class.getName(), toReport.getComponent().getClassName());

        ZNKQReportActivity report = Robolectric.buildActivity(ZNKQReportActivity.class, toReport).setup().get();
        idleUntil(() -> report.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_status_1).getVisibility());

        ZNKQRecordActivity records = Robolectric.buildActivity(ZNKQRecordActivity.class).setup().get();
        idleUntil(() -> records.adapter.getCount() == 1);
    }
}
