package com.lorlaro.sport.modules.znkq;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

/** J79 oral-health articles (read, rated, more); J80 mouth self-check with a photo → report → record list. */
@RunWith(RobolectricTestRunner.class)
public class ZNKQSelfCheckTest {

    /** Home (the main screen's first tab) › 智能口腔 opens the oral-health screen. */
    @Test
    public void homeOpensTheOralScreen() throws Exception {
        DeviceTestSupport.login();
        RevisionMainActivity main = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HOME) != null
                && main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HOME).getView() != null);
        View home = main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HOME).getView();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // what the main screen itself started
        home.findViewById(R.id.rl_home_kq).performClick();
        assertEquals(ZNKQInformationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oralArticlesAreListed() throws Exception {
        DeviceTestSupport.login();
        ZNKQInformationActivity screen = Robolectric.buildActivity(ZNKQInformationActivity.class).setup().get();
        idleUntil(() -> screen.adapter.getCount() > 0);
        assertEquals(2, screen.adapter.getCount());
        assertEquals("儿童正确刷牙方法", screen.adapter.getItem(0).title);
    }

    /** An oral article opens in the baike reader; rating it (有用) is stored; 更多 opens the oral baike list. */
    @Test
    public void oralArticleOpensIsRatedAndMoreAreListed() throws Exception {
        String uid = DeviceTestSupport.login();
        ZNKQInformationActivity screen = Robolectric.buildActivity(ZNKQInformationActivity.class).setup().get();
        idleUntil(() -> screen.adapter.getCount() > 0);
        RecyclerView list = screen.recyclerView.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        row.performClick();
        Intent toDetail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaikeDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("儿童正确刷牙方法", ((BaikeListBean) toDetail.getBundleExtra("bundle").getSerializable("baike")).title);

        row.findViewById(R.id.iv_uesage).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_art).performClick();
        idleUntil(() -> !StubServer.startForTests().store.records("baike_useful", uid).isEmpty());
        JsonObject vote = StubServer.startForTests().store.records("baike_useful", uid).get(0);
        assertEquals("4001", vote.get("baike_id").getAsString());
        assertEquals(1, vote.get("useful_type").getAsInt());

        Thread.sleep(1000);
        screen.tv_more.performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent toMore = shadowOf(screen).getNextStartedActivity();
        assertEquals(HealthBaikeListActivity.class.getName(), toMore.getComponent().getClassName());
        GetBaikeResponse more = (GetBaikeResponse) toMore.getBundleExtra("bundle").getSerializable("response");
        assertEquals(2, more.getData().getList().size());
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
        // a past check opens its report again
        RecyclerView rv = records.recyclerView.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent again = shadowOf(records).getNextStartedActivity();
        assertEquals(ZNKQReportActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(toReport.getBundleExtra("bundle").getString("mouth_id"), again.getBundleExtra("bundle").getString("mouth_id"));
    }
}
