/*
 * Tests the physical training flow. A plan is opened from Home through the plan list and detail
 * screen to the video player and its finish dialog. A fellow student's zone is opened from the
 * heads on the plan list, and a finished stage is checked in the student's own training list. The
 * server rules for comments, likes and the add_jkd_num a finished stage grants are also checked.
 * UI steps are driven with Tap and checked through the intents that nextActivity returns, and
 * server state is read back with get and post under the uid that login returns. finishDialog is
 * the shared helper that runs the player until its finish dialog shows.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.home;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.post;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.personal.widget.FriendZoneActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.activity.MyPhysicalTrainFragment;
import com.lorlaro.sport.modules.health.activity.PhysicalTrainDetailActivity;
import com.lorlaro.sport.modules.health.activity.PhysicalTrainVideoPlayActivity;
import com.lorlaro.sport.modules.health.activity.PhysicalTrainalListActivity;
import com.lorlaro.sport.modules.health.activity.MyPhysicalTrainingViewPagerActivity;
import com.lorlaro.sport.modules.health.bean.MyPhysicalTrainBean;
import com.lorlaro.sport.modules.health.bean.PhysicalStuHeadBean;
import com.lorlaro.sport.modules.health.fragment.PhysicalTrainCommentListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import com.lorlaro.sport.testhost.Tap;

/** A physical training plan — session log, the student's training list, comments and likes; the zone of a student who trained. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhysicalTrainTest {

    @Test
    public void fromHomeAPlanIsOpenedAndItsFirstVideoStarted() throws Exception {
        String uid = login();
        // Read and write storage are granted on the application shadow before any screen of the
        // flow starts, so every screen sees them as already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Tap.tap(home().findViewById(R.id.rl_physical_train));
        Intent next = nextActivity();
        assertEquals(PhysicalTrainalListActivity.class.getName(), next.getComponent().getClassName());
        PhysicalTrainalListActivity plans = Robolectric.buildActivity(PhysicalTrainalListActivity.class, next).setup().get();
        EasyRecyclerView list = plans.findViewById(R.id.physical_recycle);
        // Row 0 is the header placeholder, then the plans.
        idleUntil(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() > 1);
        Tap.png(plans.getWindow().getDecorView(), "physical-plans");
        RecyclerView rv = list.getRecyclerView();
        // Position 1 is the first plan after the header row, and the detail intent must carry
        // train_plan_id 1 inside its nested bundle.
        Tap.tap(rv.findViewHolderForAdapterPosition(1).itemView);
        next = nextActivity();
        assertEquals(1, next.getBundleExtra("bundle").getInt("train_plan_id"));

        PhysicalTrainDetailActivity detail = Robolectric.buildActivity(PhysicalTrainDetailActivity.class, next).setup().get();
        // The screenshot and the start tap wait until rl_data is visible, which shows that the
        // plan detail has loaded.
        idleUntil(() -> detail.findViewById(R.id.rl_data).getVisibility() == View.VISIBLE);
        Tap.png(detail.getWindow().getDecorView(), "physical-detail");
        Tap.tap(detail.findViewById(R.id.rl_start));
        next = nextActivity();
        assertEquals(PhysicalTrainVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // Every media source now reports a 1000 ms duration, so each clip prepared under the idle
        // looper ends quickly. This must be set before the player activity is built.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<PhysicalTrainVideoPlayActivity> video = Robolectric.buildActivity(PhysicalTrainVideoPlayActivity.class, next).setup();
        Tap.png(video.get().getWindow().getDecorView(), "physical-video");
        // The session log is polled until it holds exactly one entry, proving the player logged
        // the session. get throws a checked exception, which the lambda rewraps as an
        // AssertionError.
        idleUntil(() -> {
            try {
                return get(uid, "studentHealthTrainPlanLog", "page", "1").getAsJsonObject("data").getAsJsonArray("list").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The stage's clips play through with their rests; the finish dialog can't be cancelled and
        // Back does nothing, so its close is the way out.
        DialogFragment done = finishDialog(video.get());
        Tap.png(done.getDialog().getWindow().getDecorView(), "physical-finish");
        Tap.tap(done.getView().findViewById(R.id.iv_close));
        // Once closed, the dialog leaves the fragment manager and the activity is finishing; the
        // controller is then taken through pause, stop and destroy in lifecycle order.
        idleUntil(() -> !done.isAdded());
        assertTrue(video.get().isFinishing());
        video.pause().stop().destroy();

        // Trained again: share saves the card and opens the record to publish.
        ActivityController<PhysicalTrainVideoPlayActivity> again = Robolectric.buildActivity(PhysicalTrainVideoPlayActivity.class, next).setup();
        DialogFragment share = finishDialog(again.get());
        Tap.tap(share.getView().findViewById(R.id.fl_share));
        assertEquals(PublishGrawRecordActivity.class.getName(), nextActivity().getComponent().getClassName());
        idleUntil(() -> !share.isAdded());
        again.pause().stop().destroy();
    }

    private static DialogFragment finishDialog(PhysicalTrainVideoPlayActivity a) throws InterruptedException {
        // Idling the main looper for 60 seconds of virtual time lets the stage's clips and rests
        // run out. The helper then waits for the "finishcustom" tag, and then for its Dialog to
        // exist and be showing before the caller taps views in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("finishcustom") != null);
        DialogFragment done = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("finishcustom");
        idleUntil(() -> done.getDialog() != null && done.getDialog().isShowing());
        return done;
    }

    /** The plan list shows the students who trained too; a head opens that student's zone. */
    @Test
    @SuppressWarnings("unchecked")
    public void aStudentWhoTrainedTooOpensTheirZone() throws Exception {
        String friend = login();
        // The first login is the friend, who logs a session on plan 1. The second login is the
        // student who then views the plan list.
        post(friend, "logHealthTrainPlan", "train_plan_id", "1", "pvb_id", "101", "is_end", "0");
        login();
        PhysicalTrainalListActivity plans = Robolectric.buildActivity(PhysicalTrainalListActivity.class).setup().get();
        RecyclerView heads = plans.findViewById(R.id.head_recycle_view);
        RecyclerArrayAdapter<PhysicalStuHeadBean> students = (RecyclerArrayAdapter<PhysicalStuHeadBean>) heads.getAdapter();
        idleUntil(() -> students.getCount() > 0); // the latest first
        // The head list puts the latest trainer first, so the friend who has just logged a session
        // must be item 0.
        assertEquals(friend, students.getItem(0).getM_student_id());
        Tap.tap(heads.findViewHolderForAdapterPosition(0).itemView);
        Intent zone = nextActivity();
        assertEquals(FriendZoneActivity.class.getName(), zone.getComponent().getClassName());
        // The zone intent carries the friend's id as an int extra, so the string uid is parsed for
        // the comparison.
        assertEquals(Integer.parseInt(friend), zone.getIntExtra("friend_student_id", 0));
        FriendZoneActivity a = Robolectric.buildActivity(FriendZoneActivity.class, zone).setup().get();
        // The zone's content fragment and its view only appear after setup, so the test waits for
        // both before looking up the list.
        idleUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null
                && a.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        EasyRecyclerView rows = a.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount() == 1); // the student's header: the student exists
    }

    @Test
    public void aFinishedSessionShowsInMyTrainingWithItsCourse() throws Exception {
        String uid = login();
        // Logging pvb_id 103 with is_end 1 finishes the stage. The reply reports train_day_num 1
        // and add_jkd_num 2, and the plan info then reports is_end 1.
        JsonObject end = get(uid, "logHealthTrainPlan", "train_plan_id", "1", "pvb_id", "103", "is_end", "1").getAsJsonObject("data");
        assertEquals("1", end.get("train_day_num").getAsString());
        assertEquals("2", end.get("add_jkd_num").getAsString());
        assertEquals("1", get(uid, "getHealthTrainPlanInfo", "train_plan_id", "1").getAsJsonObject("data")
                .getAsJsonObject("info").get("is_end").getAsString());

        MyPhysicalTrainingViewPagerActivity a = Robolectric.buildActivity(MyPhysicalTrainingViewPagerActivity.class).setup().get();
        // The tab is tapped by its label. The fragment is then found by type among the activity's
        // fragments, and the last match wins.
        Tap.tap(HealthRecordsTestSupport.find(a.getWindow().getDecorView(), "体质专项训练"));
        MyPhysicalTrainFragment mine = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPhysicalTrainFragment) mine = (MyPhysicalTrainFragment) f;
        }
        EasyRecyclerView list = mine.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 1);
        // One more second of idle time runs any work still pending on the main looper before the
        // screenshot.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Tap.png(a.getWindow().getDecorView(), "physical-mine");
        MyPhysicalTrainBean row = (MyPhysicalTrainBean) ((RecyclerArrayAdapter<?>) list.getAdapter()).getItem(0);
        // The row shows the plan's name and the name of the stage that was finished.
        assertEquals("21天跳绳计划", row.getName());
        assertEquals("第二阶段", row.getList_name());
    }

    @Test
    public void commentsLikesAndBeansFollowTheRules() throws Exception {
        String uid = login();
        // A comment of a single space is rejected with code 1, and a real comment is accepted with
        // code 0. is_anonymous 1 makes the list show the anonymous label instead of the student's
        // name.
        assertEquals(1, post(uid, "commentHealthTrainPlan", "train_plan_id", "2", "content", " ", "is_anonymous", "0").get("code").getAsInt());
        assertEquals(0, post(uid, "commentHealthTrainPlan", "train_plan_id", "2", "content", "坚持", "is_anonymous", "1").get("code").getAsInt());
        JsonObject c = get(uid, "healthTrainPlanCommentList", "train_plan_id", "2").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("匿名用户", c.get("student_name").getAsString());
        String id = c.get("id").getAsString();
        // Liking toggles: the first call on the comment returns type 1, and the second call on the
        // same comment returns type 0.
        assertEquals("1", get(uid, "likesHealthTrainPlanComment", "train_plan_id", "2", "tpc_id", id).getAsJsonObject("data").get("type").getAsString());
        assertEquals("0", get(uid, "likesHealthTrainPlanComment", "train_plan_id", "2", "tpc_id", id).getAsJsonObject("data").get("type").getAsString());

        // 训练感悟 on the plan's page lists the comment, and the spinner that started its load stops.
        Bundle b = new Bundle();
        // The detail screen reads train_plan_id from a nested "bundle" extra, the same shape the
        // plan list sends.
        b.putInt("train_plan_id", 2);
        PhysicalTrainDetailActivity detail = Robolectric.buildActivity(PhysicalTrainDetailActivity.class,
                new Intent().putExtra("bundle", b)).setup().get();
        idleUntil(() -> detail.findViewById(R.id.rl_data).getVisibility() == View.VISIBLE);
        Tap.tap(HealthRecordsTestSupport.find(detail.getWindow().getDecorView(), "训练感悟"));
        Fragment comments = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhysicalTrainCommentListFragment) comments = f;
        }
        EasyRecyclerView list = comments.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.png(detail.getWindow().getDecorView(), "physical-comments");
        // The row must be shown and the swipe-refresh spinner must be off. A load that never
        // signalled its end would leave isRefreshing true.
        assertTrue(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.isShown());
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.easy_recycler_swipe)).isRefreshing());

        get(uid, "logHealthTrainPlan", "train_plan_id", "2", "pvb_id", "202", "is_end", "1");
        // The same stage is finished twice, and the second reply adds 0, so a stage's add_jkd_num
        // is granted once. The newest log entry then names the stage.
        JsonObject second = get(uid, "logHealthTrainPlan", "train_plan_id", "2", "pvb_id", "202", "is_end", "1").getAsJsonObject("data");
        assertEquals("0", second.get("add_jkd_num").getAsString());
        assertEquals("核心入门", get(uid, "studentHealthTrainPlanLog", "page", "1").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("list_name").getAsString());
    }
}
