/*
 * Robolectric tests of the habit screens: four sessions (run, eye, tooth, relax) started from the
 * habit list, the run and eye statistics screens, and the server's reward and ranking rules.
 * `startHabit` opens HealthPlanActivity, turns its pager to page 2 and waits for a resumed
 * HealthPlanFragment. It then posts a HealthPlanClickEvent on the process-wide bus and returns the
 * intent that click started. `hostScreen` keeps that activity so the @After method can destroy it,
 * and `loginTask` stores the student task and sets media defaults for the eye and tooth tests.
 * Media durations, GNSS status and location fixes are simulated through Robolectric shadows and
 * LocationClient.deliver, and some checks read private fields by reflection.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.archive.widget.HealthPlanActivity;
import com.lorlaro.sport.modules.archive.widget.HealthPlanFragment;
import com.lorlaro.sport.modules.archive.widget.HealthPlanViewPagerFragment;
import com.lorlaro.sport.modules.health.activity.CareEyeResultActivity;
import com.lorlaro.sport.modules.health.activity.CareEyeViewPageActivity;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicResultActivity;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicTestActivity;
import com.lorlaro.sport.modules.health.activity.SportMapActivity;
import com.lorlaro.sport.modules.health.activity.SportShareEyeActivity;
import com.lorlaro.sport.modules.health.activity.SportShareImageActivity;
import com.lorlaro.sport.modules.health.activity.ToothBrushResultActivity;
import com.lorlaro.sport.modules.health.activity.ToothBrushViewPageActivity;
import com.lorlaro.sport.modules.health.event.HealthPlanClickEvent;
import com.lorlaro.sport.modules.health.weight.GPSStatusView;
import com.lorlaro.sport.modules.health.weight.WeekSportChartBean;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.modules.health.activity.SportEyeDetailActivity;
import com.lorlaro.sport.modules.health.activity.SportDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.lorlaro.sport.testhost.Tap;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/** Habit sessions (run, eye, tooth, relax) recorded, rewarded and ranked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HabitsTest {

    /**
     * Builds a GPS-type fix at the given latitude with longitude fixed at 116.40. One thousandth
     * of a degree of latitude is about 111 m, which gives the run test its distance.
     */
    private static BDLocation fix(double lat) {
        BDLocation l = new BDLocation();
        l.setLocType(BDLocation.TypeGpsLocation);
        l.setLatitude(lat);
        l.setLongitude(116.40);
        return l;
    }

    /**
     * Set only by startHabit, so it stays null in tests that never open the habit list.
     */
    private ActivityController<HealthPlanActivity> hostScreen;

    /** The habit list leaves the (process-wide) event bus, so the next test's taps reach only its own. */
    @After
    public void closeHabitList() {
        // The chain takes the activity through its normal teardown order.
        if (hostScreen != null) hostScreen.pause().stop().destroy();
    }

    /** Opens the habit list (Health › 习惯) and taps the start button of the habit at position. */
    private Intent startHabit(int position) throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments exist when
        // looked up.
        hostScreen = Robolectric.buildActivity(HealthPlanActivity.class).setup();
        HealthPlanActivity host = hostScreen.get();
        HealthPlanViewPagerFragment tab = (HealthPlanViewPagerFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        // The click event is posted only once some child HealthPlanFragment is resumed.
        idleUntil(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof HealthPlanFragment && f.isResumed()) return true;
            }
            return false;
        });
        // The position picks the habit as the tests use it: 0 for run, 1 for eye, 2 for tooth, 3
        // for relax. The first argument is always 1 here.
        BusProvider.getBusInstance().post(new HealthPlanClickEvent(1, position));
        return nextActivity();
    }

    /** The student task (with the habit medals and their guide packages), as login stores it. */
    private static void loginTask(String uid) throws Exception {
        // getStudentTask's JSON is deserialized into GetStudentTaskResponse and stored in
        // AppContext, as the comment above says login does.
        AppContext.setStudentTask(JsonUtils.deserialize(get(uid, "getStudentTask").toString(), GetStudentTaskResponse.class),
                RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every media source reports a duration of 1000 ms with no preparation delay, so each
        // guide step's audio ends after one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void anEyeExerciseIsDownloadedFollowedToTheEndAndShared() throws Exception {
        String uid = login();
        loginTask(uid);
        // Position 1 opens the eye exercise.
        Intent next = startHabit(1);
        assertEquals(CareEyeViewPageActivity.class.getName(), next.getComponent().getClassName());
        CareEyeViewPageActivity eye = Robolectric.buildActivity(CareEyeViewPageActivity.class, next).setup().get();
        assertEquals("做操前请洗净双手，闭眼跟随口令，动作轻柔。", text(eye, R.id.tv_1));
        Tap.png(eye.getWindow().getDecorView(), "habit-eye");
        // Each step's audio plays to its end, then the next step; the last one submits the session.
        Intent result = nextActivity();
        assertEquals(CareEyeResultActivity.class.getName(), result.getComponent().getClassName());
        CareEyeResultActivity done = Robolectric.buildActivity(CareEyeResultActivity.class, result).setup().get();
        Tap.png(done.getWindow().getDecorView(), "habit-eye-result");
        Tap.tap(done.findViewById(R.id.tv_share));
        Intent share = nextActivity();
        assertEquals(SportShareEyeActivity.class.getName(), share.getComponent().getClassName());
        Tap.png(Robolectric.buildActivity(SportShareEyeActivity.class, share).setup().get().getWindow().getDecorView(), "habit-eye-share");
        // One finished eye session leaves the day's count at 1.
        assertEquals(1, get(uid, "healthPlanProjectIndex", "do_type", "eye").getAsJsonObject("data")
                .getAsJsonObject("today_data").get("leiji_num").getAsInt());
    }

    @Test
    public void aToothBrushingSessionRunsItsStepsToTheResultScreen() throws Exception {
        String uid = login();
        loginTask(uid);
        // The guide's track loops for the whole session.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Intent next = startHabit(2);
        assertEquals(ToothBrushViewPageActivity.class.getName(), next.getComponent().getClassName());
        ToothBrushViewPageActivity tooth = Robolectric.buildActivity(ToothBrushViewPageActivity.class, next).setup().get();
        // The test waits until the countdown text begins 剩余11, a sign the step timer has started
        // ticking.
        idleUntil(() -> text(tooth, R.id.tv_time).startsWith("剩余11"));
        Tap.png(tooth.getWindow().getDecorView(), "habit-tooth");
        // Two steps of 120 s each, then the session ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2 * 121));
        Intent result = nextActivity();
        assertEquals(ToothBrushResultActivity.class.getName(), result.getComponent().getClassName());
        // The session's length is taken from the wall clock, which the host's looper time doesn't
        // move: it counts as under 15 s, so nothing is submitted.
        ToothBrushResultActivity done = Robolectric.buildActivity(ToothBrushResultActivity.class, result).setup().get();
        assertEquals("本次刷牙时间过短，未完成本次刷牙", text(done, R.id.tv_1));
        Tap.png(done.getWindow().getDecorView(), "habit-tooth-result");
        // With nothing submitted, the day's tooth count stays at 0.
        assertEquals(0, get(uid, "healthPlanProjectIndex", "do_type", "tooth").getAsJsonObject("data")
                .getAsJsonObject("today_data").get("leiji_num").getAsInt());
    }

    @Test
    public void aRelaxSessionOverFifteenSecondsIsSubmittedAndShowsItsResult() throws Exception {
        String uid = login();
        // This test does not call loginTask, so only the music registered below sets a duration.
        Intent next = startHabit(3);
        assertEquals(RelaxHeartMusicTestActivity.class.getName(), next.getComponent().getClassName());
        MusicEntity song = (MusicEntity) next.getBundleExtra("bundle").getSerializable("music_bean");
        // The chosen song's url is registered with a 60000 ms duration, longer than the 20 s the
        // test plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.music_url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        RelaxHeartMusicTestActivity relax = Robolectric.buildActivity(RelaxHeartMusicTestActivity.class, next).setup().get();
        // 00:20 is past the 15 s the test name requires before finishing the session.
        idleUntil(() -> "00:20".equals(text(relax, R.id.tv_cur_time)));
        Tap.png(relax.getWindow().getDecorView(), "habit-relax");
        Tap.tap(relax.findViewById(R.id.iv_finish_music));
        Intent result = nextActivity();
        assertEquals(RelaxHeartMusicResultActivity.class.getName(), result.getComponent().getClassName());
        RelaxHeartMusicResultActivity done = Robolectric.buildActivity(RelaxHeartMusicResultActivity.class, result).setup().get();
        assertEquals("你已完成今日放松时刻，继续保持", text(done, R.id.tv_1));
        Tap.png(done.getWindow().getDecorView(), "habit-relax-result");
        // Finishing after 20 s submits the session, so the day's relax count is 1.
        assertEquals(1, get(uid, "healthPlanProjectIndex", "do_type", "relax").getAsJsonObject("data")
                .getAsJsonObject("today_data").get("leiji_num").getAsInt());
    }

    @Test
    public void aRunFromTheHabitListIsTrackedSubmittedAndShared() throws Exception {
        String uid = login();
        // The run screen's location use needs these permissions granted before startHabit.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Intent next = startHabit(0);
        assertEquals(SportMapActivity.class.getName(), next.getComponent().getClassName());

        SportMapActivity run = Robolectric.buildActivity(SportMapActivity.class, next).setup().get();
        // Building the run screen starts RunService, which is the next service started.
        assertEquals(RunService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // Two satellites in the fix: the signal shows as weak.
        GnssStatus.Builder gnss = new GnssStatus.Builder();
        // Four GPS satellites are added, numbered 1 to 4, with usedInFix true only for i ≤ 2, so
        // two are in the fix.
        for (int i = 1; i <= 4; i++) gnss.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 30, 45, 90, true, true, i <= 2, false, 0, false, 0);
        shadowOf((LocationManager) run.getSystemService(Context.LOCATION_SERVICE)).simulateGnssStatus(gnss.build());
        // GPSStatusView keeps its level in the private gps_status field, read by reflection and
        // expected to reach 2 for this status.
        Field status = GPSStatusView.class.getDeclaredField("gps_status");
        status.setAccessible(true);
        idleUntil(() -> {
            try {
                // getInt's checked IllegalAccessException cannot leave the lambda, so it is
                // rethrown as an AssertionError.
                return status.getInt(run.findViewById(R.id.gps_status_view)) == 2;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // Fixes are delivered only after the start countdown overlay is gone.
        idleUntil(() -> run.findViewById(R.id.fl_count_timer).getVisibility() == View.GONE);
        for (int i = 0; i < 5; i++) {
            // Five fixes span 39.900 to 39.904 degrees of latitude. After each one, the
            // always-true wait lets queued looper work run before the next fix.
            LocationClient.deliver(fix(39.900 + i * 0.001));
            idleUntil(() -> true);
        }
        // 0.004 degrees × about 111.2 km per degree ≈ 0.445 km, which the screen shows as 0.44.
        assertEquals("0.44", text(run, R.id.tvMileage));
        Tap.png(run.getWindow().getDecorView(), "habit-run");
        ViewPager buttons = run.findViewById(R.id.view_pager);
        buttons.setCurrentItem(0);
        // Two child pages must be laid out before their buttons can be searched.
        idleUntil(() -> buttons.getChildCount() == 2);
        // Each page is told apart by its child count, and on the page with exactly two children
        // the first child is tapped.
        for (int i = 0; i < buttons.getChildCount(); i++) { // the paused page: 结束, 继续
            ViewGroup page = (ViewGroup) buttons.getChildAt(i);
            if (page.getChildCount() == 2) Tap.tap(page.getChildAt(0));
        }
        // A non-empty tv_order marks that the result card has been filled.
        idleUntil(() -> !text(run, R.id.tv_order).isEmpty());
        JsonObject today = get(uid, "healthPlanProjectIndex", "do_type", "run").getAsJsonObject("data").getAsJsonObject("today_data");
        // The server's distance must match the 0.44 shown, within 0.01.
        assertEquals(0.44, today.get("distance").getAsDouble(), 0.01);
        Tap.png(run.getWindow().getDecorView(), "habit-run-result");
        Tap.tap(run.findViewById(R.id.tv_share));
        Intent share = nextActivity();
        assertEquals(SportShareImageActivity.class.getName(), share.getComponent().getClassName());
        // The share image is the map area with the result card on it, not a 1 px strip.
        SportShareImageActivity image = Robolectric.buildActivity(SportShareImageActivity.class, share).setup().get();
        android.graphics.drawable.Drawable shot = ((android.widget.ImageView) image.findViewById(R.id.iv_share)).getDrawable();
        // The failure message shows the image's width and height, and its height must exceed the
        // height of the run screen's sl_in_result.
        assertTrue(shot.getIntrinsicWidth() + "x" + shot.getIntrinsicHeight(), shot.getIntrinsicHeight() > run.findViewById(R.id.sl_in_result).getHeight());
        Tap.png(image.getWindow().getDecorView(), "habit-run-share");
    }

    @Test
    public void aSubmittedRunShowsInTheRunStatistics() throws Exception {
        String uid = login();
        get(uid, "healthPlanProjectInfoSubmit", "do_type", "run", "distance", "1.5", "steps", "2000", "use_time", "600", "calorie", "80");
        SportDetailActivity a = Robolectric.buildActivity(SportDetailActivity.class).setup().get();
        // 600 s over 1.5 km: 6.67 min/km.
        idleUntil(() -> "6'40''".equals(text(a, R.id.tv_peisu_in_result)));
        Tap.png(a.getWindow().getDecorView(), "habit-run-stats");
        assertEquals("2000", text(a, R.id.tv_step_in_result));
        // The week chart's bars stand under 一…日: today's steps under today's weekday.
        View chart = a.findViewById(R.id.week_chart);
        // The chart's labels and bars are private fields, read through the reflective helper
        // below.
        String[] weeks = (String[]) field(chart, "weeks");
        java.util.List<?> bars = (java.util.List<?>) field(chart, "weekSportChartBeanList");
        // DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday, so subtracting 1 indexes the string.
        // For example, Wednesday is 4, giving index 3 and 三.
        String today = String.valueOf("日一二三四五六".charAt(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < weeks.length; i++) {
            // The label is the assertion message, and each bar must be 2000 under today's label
            // and 0 everywhere else.
            assertEquals(weeks[i], weeks[i].equals(today) ? 2000 : 0, ((WeekSportChartBean) bars.get(i)).num);
        }
    }

    /**
     * getDeclaredField sees only fields declared on the object's own runtime class, not inherited
     * ones.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void eyeStatisticsShowTheDaysAndTodaysRank() throws Exception {
        String uid = login();
        get(uid, "healthPlanProjectInfoSubmit", "do_type", "eye");
        Bundle bundle = new Bundle();
        // health_type 1 is passed in the "bundle" extra.
        bundle.putInt("health_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportEyeDetailActivity.class).putExtra("bundle", bundle);
        SportEyeDetailActivity a = Robolectric.buildActivity(SportEyeDetailActivity.class, intent).setup().get();
        // The day's count of 1 comes from the single submission above.
        idleUntil(() -> "1".equals(text(a, R.id.tv_leiji_num)));
        Tap.png(a.getWindow().getDecorView(), "habit-eye-stats");
        // The rank text must also read 1.
        assertEquals("1", text(a, R.id.tv_rank));
    }

    @Test
    public void onlyTheFirstSessionOfADayEarnsAndRunsRankByDistance() throws Exception {
        String a = login();
        JsonObject first = get(a, "healthPlanProjectInfoSubmit", "do_type", "run", "distance", "1.5", "steps", "2000", "use_time", "600")
                .getAsJsonObject("data");
        // The first run of the day earns 2 beans.
        assertEquals(2, first.get("add_jkd_num").getAsInt());
        JsonObject second = get(a, "healthPlanProjectInfoSubmit", "do_type", "run", "distance", "0.5").getAsJsonObject("data");
        // A second run on the same day earns 0.
        assertEquals(0, second.get("add_jkd_num").getAsInt());
        // An unlisted do_type such as swim still returns code 1.
        assertEquals(1, get(a, "healthPlanProjectInfoSubmit", "do_type", "swim").get("code").getAsInt());

        String b = login();
        get(b, "healthPlanProjectInfoSubmit", "do_type", "run", "distance", "5");
        JsonObject index = get(a, "healthPlanProjectIndex", "do_type", "run").getAsJsonObject("data");
        assertEquals(2, index.getAsJsonObject("today_data").get("rank").getAsInt());
        // Today's distance sums both runs, 1.5 + 0.5 = 2.0, and that total ranks 2 behind the
        // other student's 5.
        assertEquals(2.0, index.getAsJsonObject("today_data").get("distance").getAsDouble(), 1e-9);
        JsonArray ranks = index.getAsJsonArray("rank_list");
        // The leader's distance is formatted with two decimals.
        assertEquals("5.00", ranks.get(0).getAsJsonObject().get("num").getAsString());
        assertEquals(7, index.getAsJsonArray("bar_list").size());
        // (DAY_OF_WEEK + 5) % 7 maps Monday (2) to 0, Wednesday (4) to 2 and Sunday (1) to 6.
        int monday = (java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7; // days since Monday
        // Today's bar holds 2000 steps from the first run, since the second run sent no steps.
        assertEquals(2000, index.getAsJsonArray("bar_list").get(monday).getAsJsonObject().get("num").getAsInt());
    }
}
