package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.RunService;
import com.lorlaro.sport.modules.health.activity.SportEyeDetailActivity;
import com.lorlaro.sport.modules.health.activity.SportDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J66–J70: habit sessions (run, eye, tooth, relax) recorded, rewarded and ranked. The run screen
 * itself (SportMapActivity) cannot start under Robolectric: LocationManager.addGpsStatusListener
 * throws on SDK 35.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitsTest {

    @Test
    public void aSubmittedRunShowsInTheRunStatistics() throws Exception {
        String uid = login();
        RunService service = Robolectric.buildService(RunService.class).create().startCommand(0, 1).get();
        assertTrue(RunService.serviceIsLive);
        get(uid, "healthPlanProjectInfoSubmit", "do_type", "run", "distance", "1.5", "steps", "2000", "use_time", "600", "calorie", "80");
        SportDetailActivity a = Robolectric.buildActivity(SportDetailActivity.class).setup().get();
        // 600 s over 1.5 km: 6.67 min/km.
        idleUntil(() -> "6'40''".equals(text(a, R.id.tv_peisu_in_result)));
        assertEquals("2000", text(a, R.id.tv_step_in_result));
        service.onDestroy();
        assertFalse(RunService.serviceIsLive);
    }

    @Test
    public void eyeStatisticsShowTheDaysAndTodaysRank() throws Exception {
        String uid = login();
        get(uid, "healthPlanProjectInfoSubmit", "do_type", "eye");
        Bundle bundle = new Bundle();
        bundle.putInt("health_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportEyeDetailActivity.class).putExtra("bundle", bundle);
        SportEyeDetailActivity a = Robolectric.buildActivity(SportEyeDetailActivity.class, intent).setup().get();
        idleUntil(() -> "1".equals(text(a, R.id.tv_leiji_num)));
        assertEquals("1", text(a, R.id.tv_rank));
    }

    @Test
    public void onlyTheFirstSessionOfADayEarnsAndRunsRankByDistance() throws Exception {
        String a = login();
        JsonObject first = get(a, "healthPlanProjectInfoSubmit", "do_type", "run", "distance", "1.5", "steps", "2000", "use_time", "600")
                .getAsJsonObject("data");
        assertEquals(2, first.get("add_jkd_num").getAsInt());
        JsonObject second = get(a, "healthPlanProjectInfoSubmit", "do_type", "run", "distance", "0.5").getAsJsonObject("data");
        assertEquals(0, second.get("add_jkd_num").getAsInt());
        assertEquals(1, get(a, "healthPlanProjectInfoSubmit", "do_type", "swim").get("code").getAsInt());

        String b = login();
        get(b, "healthPlanProjectInfoSubmit", "do_type", "run", "distance", "5");
        JsonObject index = get(a, "healthPlanProjectIndex", "do_type", "run").getAsJsonObject("data");
        assertEquals(2, index.getAsJsonObject("today_data").get("rank").getAsInt());
        assertEquals(2.0, index.getAsJsonObject("today_data").get("distance").getAsDouble(), 1e-9);
        JsonArray ranks = index.getAsJsonArray("rank_list");
        assertEquals("5.00", ranks.get(0).getAsJsonObject().get("num").getAsString());
        assertEquals(7, index.getAsJsonArray("bar_list").size());
        assertEquals(2000, index.getAsJsonArray("bar_list").get(6).getAsJsonObject().get("num").getAsInt());
    }
}
