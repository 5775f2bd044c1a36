package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.post;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.activity.MyPhysicalTrainFragment;
import com.lorlaro.sport.modules.health.activity.MyPhysicalTrainingViewPagerActivity;
import com.lorlaro.sport.modules.health.bean.MyPhysicalTrainBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J64: a physical training plan — session log, the student's training list, comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalTrainTest {

    @Test
    public void aFinishedSessionShowsInMyTrainingWithItsCourse() throws Exception {
        String uid = login();
        JsonObject end = get(uid, "logHealthTrainPlan", "train_plan_id", "1", "pvb_id", "103", "is_end", "1").getAsJsonObject("data");
        assertEquals("1", end.get("train_day_num").getAsString());
        assertEquals("2", end.get("add_jkd_num").getAsString());
        assertEquals("1", get(uid, "getHealthTrainPlanInfo", "train_plan_id", "1").getAsJsonObject("data")
                .getAsJsonObject("info").get("is_end").getAsString());

        MyPhysicalTrainingViewPagerActivity a = Robolectric.buildActivity(MyPhysicalTrainingViewPagerActivity.class).setup().get();
        MyPhysicalTrainFragment mine = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPhysicalTrainFragment) mine = (MyPhysicalTrainFragment) f;
        }
        EasyRecyclerView list = mine.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 1);
        MyPhysicalTrainBean row = (MyPhysicalTrainBean) ((RecyclerArrayAdapter<?>) list.getAdapter()).getItem(0);
        assertEquals("21天跳绳计划", row.getName());
        assertEquals("第二阶段", row.getList_name());
    }

    @Test
    public void commentsLikesAndBeansFollowTheRules() throws Exception {
        String uid = login();
        assertEquals(1, post(uid, "commentHealthTrainPlan", "train_plan_id", "2", "content", " ", "is_anonymous", "0").get("code").getAsInt());
        assertEquals(0, post(uid, "commentHealthTrainPlan", "train_plan_id", "2", "content", "坚持", "is_anonymous", "1").get("code").getAsInt());
        JsonObject c = get(uid, "healthTrainPlanCommentList", "train_plan_id", "2").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("匿名用户", c.get("student_name").getAsString());
        String id = c.get("id").getAsString();
        assertEquals("1", get(uid, "likesHealthTrainPlanComment", "train_plan_id", "2", "tpc_id", id).getAsJsonObject("data").get("type").getAsString());
        assertEquals("0", get(uid, "likesHealthTrainPlanComment", "train_plan_id", "2", "tpc_id", id).getAsJsonObject("data").get("type").getAsString());

        get(uid, "logHealthTrainPlan", "train_plan_id", "2", "pvb_id", "202", "is_end", "1");
        JsonObject second = get(uid, "logHealthTrainPlan", "train_plan_id", "2", "pvb_id", "202", "is_end", "1").getAsJsonObject("data");
        assertEquals("0", second.get("add_jkd_num").getAsString());
        assertEquals("核心入门", get(uid, "studentHealthTrainPlanLog", "page", "1").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("list_name").getAsString());
    }
}
