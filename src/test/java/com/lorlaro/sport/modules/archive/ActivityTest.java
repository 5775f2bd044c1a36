package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.get;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.intent;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean;
import com.lorlaro.sport.modules.archive.widget.AcademicRecordsViewPagerActivity;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.archive.beans.ZoneActivityBean;
import com.lorlaro.sport.modules.archive.widget.ActivityFilterActivity;
import com.lorlaro.sport.modules.archive.widget.ActivityFilterResultActivity;
import com.lorlaro.sport.modules.archive.widget.ZoneActivityFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** J38, J40: school activities filtered by keyword and time, and a student's growth archive. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@SuppressWarnings("unchecked")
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

    /** J38: 已结束 lists the activities that are over. */
    @Test
    public void theActivityFilterPicksTheEndedOnes() throws Exception {
        login();
        ActivityFilterActivity filter = Robolectric.buildActivity(ActivityFilterActivity.class).setup().get();
        filter.findViewById(R.id.text_end).performClick();
        filter.findViewById(R.id.tv_grow_up_filter).performClick();
        ActivityFilterResultActivity result = Robolectric.buildActivity(ActivityFilterResultActivity.class, nextActivity()).setup().get();
        idleUntil(() -> result.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null
                && result.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        EasyRecyclerView list = result.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<ZoneActivityBean> rows = (RecyclerArrayAdapter<ZoneActivityBean>) list.getAdapter();
        idleUntil(() -> rows.getCount() == 1);
        assertEquals("区级田径运动会", rows.getItem(0).title);
    }

    /** J40: the academic records show each term's score, level and the growth posts of that term. */
    @Test
    public void academicRecordsShowTheTermsScoreAndPosts() throws Exception {
        String uid = login();
        LoginEntity me = AppContext.getInstance().getLoginInfoFromDb();
        me.grade = 5; // as the login gives it for this account
        AppContext.getInstance().saveLoginInfo2Db(me);
        ArchiveTestSupport.post(uid, "createArchives", "content", "第一次上台唱歌");
        StudentArchivesScoreResponse scores = JsonUtils.deserialize(get(uid, "getStudentArchivesScoreNew1").toString(), StudentArchivesScoreResponse.class);
        android.os.Bundle b = new android.os.Bundle();
        b.putSerializable("response", scores.getData()); // as PersonalFragment opens it
        // content_academic_records.xml does not hold the chart's labels in a RelativeLayout, so the
        // pages are built (create) but not laid out; each page gets its term rows as arguments.
        AcademicRecordsViewPagerActivity a = Robolectric.buildActivity(AcademicRecordsViewPagerActivity.class, intent(AcademicRecordsViewPagerActivity.class, b)).create().get();
        List<ScoreRecordBean> terms = (List<ScoreRecordBean>) ((BaseViewPagerFragmentAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter())
                .getItem(0).getArguments().getSerializable("response2");
        assertEquals(1, terms.size());
        assertEquals(5, terms.get(0).getGrade());
        assertEquals("86", terms.get(0).getMy_total_score());
        assertEquals(1, terms.get(0).getRecord_count()); // the post made this term
    }

    @Test
    public void activitiesFilterByStageAndTheJoinedOnes() throws Exception {
        String uid = login();
        // the filter's stage: 1 进行中, 2 已结束 (ActivityFilterActivity)
        JsonArray going = get(uid, "getActivityList", "stage", "1", "page", "1").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, going.size());
        assertEquals("1", going.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("3", get(uid, "getActivityList", "stage", "2").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(0, get(uid, "getActivityList", "level", "5", "stype", "1").getAsJsonObject("data").getAsJsonArray("list").size());
        ArchiveTestSupport.post(uid, "createArchives", "content", "长跑打卡", "activity_id", "1");
        assertEquals(1, get(uid, "getActivityList", "level", "5", "stype", "1").getAsJsonObject("data").getAsJsonArray("list").size());
        assertEquals(1, get(uid, "getActivityAttendanceInfo", "activity_id", "1").getAsJsonObject("data").getAsJsonArray("list").size());
        JsonArray archive = get(uid, "mobileStudentGrowthArchiversInfo", "student_id", uid, "rt_type", "1").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("长跑打卡", archive.get(0).getAsJsonObject().get("contents").getAsString());
        assertEquals(1, archive.get(0).getAsJsonObject().get("activity_id").getAsInt());
    }
}
