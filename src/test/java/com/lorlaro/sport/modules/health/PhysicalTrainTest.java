package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.post;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.activity.PhysicalTrainDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J64: a physical training plan — detail, session log, comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalTrainTest {

    private PhysicalTrainDetailActivity open(int planId) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("train_plan_id", planId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhysicalTrainDetailActivity.class).putExtra("bundle", bundle);
        PhysicalTrainDetailActivity a = Robolectric.buildActivity(PhysicalTrainDetailActivity.class, intent).setup().get();
        idleUntil(() -> "21天跳绳计划".equals(text(a, R.id.tv_name)));
        return a;
    }

    @Test
    public void aFinishedSessionOpensCommentsOnThePlan() throws Exception {
        String uid = login();
        PhysicalTrainDetailActivity before = open(1);
        assertEquals(View.GONE, before.findViewById(R.id.tv_comment).getVisibility());

        JsonObject end = get(uid, "logHealthTrainPlan", "train_plan_id", "1", "pvb_id", "103", "is_end", "1").getAsJsonObject("data");
        assertEquals("1", end.get("train_day_num").getAsString());
        assertEquals("2", end.get("add_jkd_num").getAsString());

        PhysicalTrainDetailActivity after = open(1);
        assertEquals(View.VISIBLE, after.findViewById(R.id.tv_comment).getVisibility());
        assertEquals("1次", text(after, R.id.tv_train_times));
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
