/*
 * Robolectric tests for the AI fun-sport flow. The flow runs from picking a project, through the
 * setting screen's limits and the camera counting screen, to the score upload, and it talks to the
 * local server. Each test logs in a fresh account through AiSportTestSupport and grants camera and
 * audio permissions. It then drives a screen by feeding frames to that screen's own frame
 * processors, queueing either a pose on PoseDetectorStandIn or ball boxes on Detector before each
 * frame. Screen changes are read from the intents Robolectric records, and each next screen is
 * built from that intent, so the extras are checked along the way.
 */
package com.lorlaro.sport.modules.aisport;

import static com.lorlaro.sport.modules.aisport.AiSportTestSupport.feedFrame;
import static com.lorlaro.sport.modules.aisport.AiSportTestSupport.idleUntil;
import static com.lorlaro.sport.modules.aisport.AiSportTestSupport.pose;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseDetectorStandIn;
import com.lorlaro.sport.common.retrofit.entity.PageEntity;
import com.lorlaro.sport.http.SportPersonHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.main.vo.response.SportTaskPersonRecordBean;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.testhost.Tap;
import com.smarts.sport.common.mlkit.tensorflow.BoundingBox;
import com.smarts.sport.common.mlkit.tensorflow.Detector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** AI fun sport — pick a project, set targets, count reps with the camera, see and upload the score. */
@RunWith(RobolectricTestRunner.class)
public class AiFunSportTest {

    @Before
    public void setUp() throws Exception {
        // Registers and logs in a new account, which also resets the static database session and
        // upload service.
        AiSportTestSupport.login();
        Application app = RuntimeEnvironment.getApplication();
        // With both permissions granted, the camera screen starts without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Drops any pose an earlier test left queued.
        PoseDetectorStandIn.clear();
    }

    /**
     * Builds a project with the given type, time limit in seconds and target count. BgInfoBean is
     * set to an empty object, not left null.
     */
    static SportTaskProjectResponse project(int type, int seconds, int target) {
        SportTaskProjectResponse p = new SportTaskProjectResponse();
        p.setProject_type(type);
        p.setName("蹲起");
        p.setLimit_ts(seconds);
        p.setLimit_min("1分钟");
        p.setTarget_num(target);
        p.setBg_info(new SportTaskProjectResponse.BgInfoBean());
        return p;
    }

    /**
     * An empty record id is what the setting screen sends for a free session, and the result
     * screen then uploads without one.
     */
    static ProjectAiActivity startCamera(SportTaskProjectResponse p, String recordId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectAiActivity.class)
                .putExtra("SportTaskProjectResponse", p).putExtra("record_id", recordId);
        return Robolectric.buildActivity(ProjectAiActivity.class, intent).setup().get();
    }

    /**
     * Queues the same pose before each frame and runs the main looper once at the end, so results
     * posted by the analysis reach the screen.
     */
    static void feed(ProjectAiActivity a, Pose pose, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            PoseDetectorStandIn.setNextPose(pose);
            feedFrame(a.cameraView);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickProjectAndSetTargets() throws Exception {
        SportPersonProjectActivity list = Robolectric.buildActivity(SportPersonProjectActivity.class).setup().get();
        // The project list comes from the server, so the test waits until the adapter holds items.
        idleUntil(() -> list.adapter.getCount() > 0);
        int squat = -1;
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (list.adapter.getItem(i).getProject_type() == 24) squat = i;
        }
        Tap.png(list.getWindow().getDecorView(), "fun-sport-projects");
        list.recyclerView.getRecyclerView().scrollToPosition(squat);
        // Tapping the squat item starts the setting screen. Robolectric records that intent rather
        // than launching it.
        Tap.tap(list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(squat).itemView);
        Intent toSetting = shadowOf(list).getNextStartedActivity();
        assertEquals(SportPersonSettingActivity.class.getName(), toSetting.getComponent().getClassName());

        SportPersonSettingActivity setting = Robolectric.buildActivity(SportPersonSettingActivity.class, toSetting).setup().get();
        Tap.png(setting.getWindow().getDecorView(), "fun-sport-setting");
        for (int i = 0; i < 5; i++) Tap.tap(setting.iv_time_add);   // 60 s + 5 x 30 s stops at 150 s
        setting.et_num.setText("1005");                                     // typed counts stop at 1000
        Tap.tap(setting.iv_num_cut);
        // The typed 1005 is held at 1000, and one tap on the minus button lowers it by 10 to 990.
        assertEquals("990", setting.et_num.getText().toString());
        Tap.tap(setting.tv_start);

        Intent toCamera = shadowOf(setting).getNextStartedActivity();
        assertEquals(ProjectAiActivity.class.getName(), toCamera.getComponent().getClassName());
        // The project in the extras carries the edited limits: 150 s and 990 reps.
        SportTaskProjectResponse p = (SportTaskProjectResponse) toCamera.getSerializableExtra("SportTaskProjectResponse");
        assertEquals(24, p.getProject_type());
        assertEquals(150, p.getLimit_ts());
        assertEquals(990, p.getTarget_num());
        assertEquals("", toCamera.getStringExtra("record_id"));
        // the landscape projects' counting screen turns the phone sideways
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, setting.getPackageManager().getActivityInfo(
                new ComponentName(setting, ProjectAiLandscapeActivity.class), 0).screenOrientation);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countsSquatsThenUploadsTheScore() throws Exception {
        // Squat project, 60 s limit, target 30, no record id.
        ProjectAiActivity a = startCamera(project(24, 60, 30), "");
        Pose up = pose("fitness_poses_dunqi.csv", "dunqi_up");
        Pose down = pose("fitness_poses_dunqi.csv", "dunqi_down");

        // Standing in the frame for 3 s is recognised; the 3-2-1 countdown then starts counting.
        // PoseAnalyzer times the 3 s by System.currentTimeMillis, which the looper clock doesn't move.
        Tap.png(a.getWindow().getDecorView(), "fun-sport-camera");
        // The first frame starts the 3 s standing timer. After a real 3.1 s sleep the second frame
        // finds it has passed, and the state becomes 1.
        feed(a, up, 1);
        Thread.sleep(3100);
        feed(a, up, 1);
        assertEquals(1, a.analyzeService.getProcessState());
        // 7 s of looper time covers the countdown, after which the state is 2 and reps are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(2, a.analyzeService.getProcessState());

        for (int rep = 0; rep < 2; rep++) {
            feed(a, up, 3);
            feed(a, down, 3);
        }
        feed(a, up, 3);
        assertEquals("2", a.value);

        // Time up: the result screen gets the count and uploads it without a record id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Intent toResult = shadowOf(a).getNextStartedActivity();
        assertEquals(SportScoreResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("2", toResult.getStringExtra("value"));

        SportScoreResultActivity result = Robolectric.buildActivity(SportScoreResultActivity.class, toResult).setup().get();
        // isFinish is polled with network replies flowing; the submit button is checked once it
        // holds.
        idleUntil(() -> result.isFinish);
        assertEquals(View.VISIBLE, result.tv_submit.getVisibility());
        Tap.png(result.getWindow().getDecorView(), "fun-sport-result");

        // Reads the records back from the server. A failure reply throws on the main looper, so
        // the test fails there.
        List<SportTaskPersonRecordBean>[] records = new List[1];
        SportPersonHttp.get().getStudentAiRecordList(1, new HttpCallBack<PageEntity<SportTaskPersonRecordBean>>() {
            @Override
            public void onSuccess(PageEntity<SportTaskPersonRecordBean> page) {
                records[0] = page.getList();
            }

            @Override
            public void onFailure(String text) {
                throw new AssertionError(text);
            }
        });
        idleUntil(() -> records[0] != null);
        assertEquals("2", records[0].get(0).getActual_num());
        assertEquals("24", records[0].get(0).getProject_type());
    }

    @Test
    public void countsBasketballDribblesFromDetectedBall() throws Exception {
        // Basketball project, 19. updateState(2) skips recognition and the countdown, the same
        // state the squat test reached after them.
        ProjectAiActivity a = startCamera(project(19, 60, 50), "");
        a.updateState(2);
        // Each box spans y ± 0.05 around these centres. The ball goes down and back up twice (0.6
        // → 0.4 → 0.6, twice), which is expected to count 2 dribbles.
        float[] ys = {0.6f, 0.4f, 0.6f, 0.4f, 0.6f};
        for (float y : ys) {
            Detector.queueBoxes(Collections.singletonList(new BoundingBox(0.45f, y - 0.05f, 0.55f, y + 0.05f, 0.9f, 0, "basketball")));
            feedFrame(a.cameraView);
        }
        // a box that is not a ball, or one below 0.6 confidence, moves nothing
        Detector.queueBoxes(Collections.singletonList(new BoundingBox(0.45f, 0.1f, 0.55f, 0.2f, 0.9f, 1, "person")));
        feedFrame(a.cameraView);
        Detector.queueBoxes(Collections.singletonList(new BoundingBox(0.45f, 0.1f, 0.55f, 0.2f, 0.5f, 0, "basketball")));
        feedFrame(a.cameraView);
        // Applies the posted count on the main thread before value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", a.value);
    }
}
