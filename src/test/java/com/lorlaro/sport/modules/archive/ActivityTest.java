package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.get;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.archive.beans.ZoneActivityBean;
import com.lorlaro.sport.modules.archive.widget.ActivityFilterActivity;
import com.lorlaro.sport.modules.archive.widget.ActivityFilterResultActivity;
import com.lorlaro.sport.modules.archive.widget.ZoneActivityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** J38, J40: school activities filtered by keyword and time, and a student's growth archive. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActivityTest {

    @Test
    public void theActivityFilterListsTheMatchingActivities() throws Exception {
        login();
        ActivityFilterActivity filter = Robolectric.buildActivity(ActivityFilterActivity.class).setup().get();
        ((EditText) filter.findViewById(R.id.ed_key)).setText("跳绳");
        filter.findViewById(R.id.tv_grow_up_filter).performClick();
        Intent next = nextActivity();
        assertEquals(ActivityFilterResultActivity.class.getName(), next.getComponent().getClassName());
        ActivityFilterResultActivity result = Robolectric.buildActivity(ActivityFilterResultActivity.class, next).setup().get();
        idleUntil(() -> result.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null
                && result.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        ZoneActivityFragment fragment = (ZoneActivityFragment) result.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        EasyRecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() >= 1);
        ZoneActivityBean bean = (ZoneActivityBean) ((com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getItem(0);
        assertEquals("班级跳绳比赛", bean.title);
    }

    @Test
    public void activitiesFilterByStageAndTheJoinedOnes() throws Exception {
        String uid = login();
        JsonArray upcoming = get(uid, "getActivityList", "stage", "1", "stype", "0", "page", "1").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, upcoming.size());
        assertEquals("2", upcoming.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(0, get(uid, "getActivityList", "level", "5", "stype", "1").getAsJsonObject("data").getAsJsonArray("list").size());
        ArchiveTestSupport.post(uid, "createArchives", "content", "长跑打卡", "activity_id", "1");
        assertEquals(1, get(uid, "getActivityList", "level", "5", "stype", "1").getAsJsonObject("data").getAsJsonArray("list").size());
        assertEquals(1, get(uid, "getActivityAttendanceInfo", "activity_id", "1").getAsJsonObject("data").getAsJsonArray("list").size());
        JsonArray archive = get(uid, "mobileStudentGrowthArchiversInfo", "student_id", uid, "rt_type", "1").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("长跑打卡", archive.get(0).getAsJsonObject().get("contents").getAsString());
        assertEquals(1, archive.get(0).getAsJsonObject().get("activity_id").getAsInt());
    }
}
