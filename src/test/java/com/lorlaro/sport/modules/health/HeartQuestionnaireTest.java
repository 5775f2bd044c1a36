/*
 * Walks the 心理测评 questionnaire against StubServer. startQuestionnaire goes from the list through
 * the intro to the question pager. answerAll taps one option per page and advances until the
 * submit button reads 结束测评, and takeQuestionnaire then submits from the answer sheet and returns
 * the AchieveHeartActivity it opens. The tests check what the server filed, through
 * HealthTrainingTestSupport.get or StubServer's store, and follow the result into the report, the
 * personal files and the music plan. Pager taps are spaced with ShadowSystemClock.advanceBy, and
 * some other buttons with Thread.sleep, because those buttons drop taps that come too close
 * together.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.bundle;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.clickRow;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.clickText;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.start;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.waitFor;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.google.gson.Gson;
import com.lorlaro.sport.modules.health.activity.AchieveHeartActivity;
import com.lorlaro.sport.modules.health.activity.AssessmentHeartMusicViewPagerActivity;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.response.GetMusicWenResponse;
import com.lorlaro.sport.modules.health.activity.HeartFilesActivity;
import com.lorlaro.sport.modules.health.activity.HeartHealthAssessmentResultActivity;
import com.lorlaro.sport.modules.health.activity.HeartHealthListActivity;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;
import com.lorlaro.sport.modules.health.activity.HeartReportDetailActivity;
import com.lorlaro.sport.modules.health.activity.HeartHealthViewPageActivity;
import com.lorlaro.sport.modules.health.activity.StartHeartHealthActivity;

import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.modules.archive.widget.HeartHealthStuInfoActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** A mental-health questionnaire from Home › 心理测评; its report from Personal › 心理档案; the music plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HeartQuestionnaireTest {

    /** From the list to the first question page. */
    static HeartHealthViewPageActivity startQuestionnaire(String title) throws Exception {
        // Both storage permissions are granted before any questionnaire screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HeartHealthListActivity list = start(HeartHealthListActivity.class, (android.os.Bundle) null);
        waitFor(list, title);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tab strip settles
        Tap.png(list.getWindow().getDecorView(), "heart-list");
        // The row leads to the intro screen, checked by class before it is started by hand.
        clickRow(list, title);
        Intent intro = nextActivity();
        assertEquals(StartHeartHealthActivity.class.getName(), intro.getComponent().getClassName());
        StartHeartHealthActivity s = start(StartHeartHealthActivity.class, intro);
        Tap.png(s.getWindow().getDecorView(), "heart-intro");
        Tap.tap(s.findViewById(R.id.tv_start));
        Intent pages = nextActivity();
        assertEquals(HeartHealthViewPageActivity.class.getName(), pages.getComponent().getClassName());
        return start(HeartHealthViewPageActivity.class, pages);
    }

    /** Answers each question with option pick, page by page, until the answer sheet offers to finish. */
    static void answerAll(HeartHealthViewPageActivity p, int pick, int leaveOut) throws Exception {
        ViewPager pager = p.findViewById(R.id.viewpage);
        TextView submit = p.findViewById(R.id.tv_submit);
        // The loop ends once submit reads 结束测评, meaning the answer sheet is reached. The cap of 20
        // passes stops it if the sheet never appears.
        for (int n = 0; n < 20 && !"结束测评".equals(submit.getText().toString()); n++) {
            int page = pager.getCurrentItem();
            // The page equal to leaveOut is passed over unanswered. With -1 every page is
            // answered.
            if (page != leaveOut) {
                // The options are taken from the current page's fragment view, since each question
                // is its own fragment in the pager.
                RecyclerView options = ((BaseViewPagerFragmentAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.listview);
                // Option pick must exist before tapping it. For example, pick 2 needs at least
                // three children.
                idleUntil(() -> options.getChildCount() > pick);
                Tap.tap(options.getChildAt(pick));
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(1100)); // the button ignores taps under 1 s apart
            Tap.tap(submit);
            // The wait ends when the pager has moved or the sheet has been reached, whichever this
            // tap caused.
            idleUntil(() -> pager.getCurrentItem() != page || "结束测评".equals(submit.getText().toString()));
        }
    }

    /** Takes the questionnaire answering every question with option pick; returns the screen the app ends on. */
    static AchieveHeartActivity takeQuestionnaire(String title, int pick) throws Exception {
        HeartHealthViewPageActivity p = startQuestionnaire(title);
        answerAll(p, pick, -1);
        // The clock moves again so the final submit is not dropped as too close to the last page
        // tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        Tap.png(p.getWindow().getDecorView(), "heart-sheet");
        Tap.tap(p.findViewById(R.id.tv_submit));
        Intent done = nextActivity();
        assertEquals(AchieveHeartActivity.class.getName(), done.getComponent().getClassName());
        return start(AchieveHeartActivity.class, done);
    }

    @Test
    public void answerEveryQuestionAndSubmit() throws Exception {
        String uid = login();
        // Option 2 on each of the four questions gives 4 × 2 = 8, which the assertions below
        // expect filed as 轻度焦虑.
        AchieveHeartActivity a = takeQuestionnaire("儿童焦虑情绪自评", 2);
        Tap.png(a.getWindow().getDecorView(), "heart-done");
        // 查看 opens the report
        Tap.tap(a.findViewById(R.id.tv_see));
        assertEquals(HeartReportDetailActivity.class.getName(), nextActivity().getComponent().getClassName());
        // Four answers scoring 2 each: 8, filed as 轻度焦虑.
        JsonArray files = get(uid, "getStudentWenjuanRecord", "page", "1").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, files.size());
        assertEquals("轻度焦虑", files.get(0).getAsJsonObject().get("info").getAsString());
    }

    /** The time filed is the questions' time counted once: four questions of a second each. */
    @Test
    public void theFiledTimeCountsEachQuestionOnce() throws Exception {
        String uid = login();
        HeartHealthViewPageActivity p = startQuestionnaire("儿童焦虑情绪自评");
        Tap.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_know)); // the welcome starts the clock
        answerAll(p, 2, -1);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        Tap.tap(p.findViewById(R.id.tv_submit));
        assertEquals(AchieveHeartActivity.class.getName(), nextActivity().getComponent().getClassName());
        // The clock moves 1.1 s per page in answerAll and 1.1 s more before submitting. The
        // expected use_time of 4 is one second for each of the four questions.
        assertEquals(4, StubServer.startForTests().store.records("heart_record", uid).get(0).get("use_time").getAsInt());
    }

    /** 上一题 and 答题卡 on a question not yet answered (the second; the first shows neither). */
    @Test
    public void previousAndAnswerSheetOnAnUnansweredQuestion() throws Exception {
        login();
        HeartHealthViewPageActivity p = startQuestionnaire("儿童焦虑情绪自评");
        ViewPager pager = p.findViewById(R.id.viewpage);
        TextView next = p.findViewById(R.id.tv_submit);
        // Only the first page's options are used, to answer question one and leave question two
        // blank.
        RecyclerView options = ((BaseViewPagerFragmentAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.listview);
        idleUntil(() -> options.getChildCount() > 0);
        Tap.tap(options.getChildAt(0));
        Tap.tap(next);
        idleUntil(() -> pager.getCurrentItem() == 1);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100)); // the buttons ignore taps under 1 s apart
        // From the unanswered second page back to the first.
        Tap.tap(p.findViewById(R.id.tv_previous_question));
        idleUntil(() -> pager.getCurrentItem() == 0);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        Tap.tap(next);
        idleUntil(() -> pager.getCurrentItem() == 1);
        // The answer sheet is opened from the second page while that question is still blank.
        Tap.tap(p.findViewById(R.id.tv_answer_sheet));
        idleUntil(() -> pager.getCurrentItem() == 4); // the sheet, after the 4 questions
        assertEquals("结束测评", next.getText().toString());
    }

    /** The student-info step (nothing starts it) opened with the bundle its row gives: it wants a height, then files what is given. */
    @Test
    public void studentInfoStepFilesSexGradeHeightAndWeight() throws Exception {
        String uid = login();
        HeartHealthListActivity list = start(HeartHealthListActivity.class, (android.os.Bundle) null);
        waitFor(list, "儿童焦虑情绪自评");
        clickRow(list, "儿童焦虑情绪自评");
        // The screen is started with the Bundle nested in the row's intent, as a row would hand it
        // over.
        HeartHealthStuInfoActivity s = start(HeartHealthStuInfoActivity.class, nextActivity().getBundleExtra("bundle"));
        Thread.sleep(1000); // 下一步 takes one tap a second (ClickUtil)
        Tap.tap(s.findViewById(R.id.tv_confirm));
        // Confirming with no height stops with this toast and starts nothing.
        assertEquals("请填写身高信息", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.ed_height)).setText("140");
        ((EditText) s.findViewById(R.id.ed_weight)).setText("40");
        Thread.sleep(1000);
        Tap.tap(s.findViewById(R.id.tv_grade));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) popup.findViewById(R.id.id_wheel_view)).setCurrentItem(3); // 四年级, which the questionnaire covers
        Tap.tap(popup.findViewById(R.id.tv_ensure));
        Tap.png(s.getWindow().getDecorView(), "heart-stu-info");
        Thread.sleep(1000);
        Tap.tap(s.findViewById(R.id.tv_confirm));
        Intent pages = nextActivity();
        assertEquals(HeartHealthViewPageActivity.class.getName(), pages.getComponent().getClassName());
        // The typed height is passed on to the question pager as s_shenggao in the nested bundle.
        assertEquals("140", pages.getBundleExtra("bundle").getString("s_shenggao"));
        JsonObject filed = StubServer.startForTests().store.records("heart_info", uid).get(0);
        // The filed fields are joined with | in a fixed order: wenjuan_id 1, grade 4 from the
        // wheel, s_sex 1 (the test never picks a sex), height 140 and weight 40.
        assertEquals("1|4|1|140|40", String.join("|", filed.get("wenjuan_id").getAsString(), filed.get("s_grade").getAsString(),
                filed.get("s_sex").getAsString(), filed.get("s_shenggao").getAsString(), filed.get("s_tizhong").getAsString()));
    }

    /** The list's row counts the tests taken. */
    @Test
    public void theListRowCountsTheTestsTaken() throws Exception {
        login();
        // Each pass takes the test once more and reopens the list, so pass n expects the row to
        // read n人已测.
        for (int n = 1; n <= 2; n++) {
            takeQuestionnaire("学习适应性小测", 1);
            HeartHealthListActivity list = start(HeartHealthListActivity.class, (android.os.Bundle) null);
            waitFor(list, "学习适应性小测");
            View row = HealthRecordsTestSupport.find(list.getWindow().getDecorView(), "学习适应性小测");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // On failure the message shows everything the row displayed.
            assertTrue(HealthRecordsTestSupport.shown(row), HealthRecordsTestSupport.shown(row).contains(n + "人已测"));
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void personalFilesOpenTheReport() throws Exception {
        login();
        takeQuestionnaire("儿童焦虑情绪自评", 2);
        // Personal › 心理档案
        HeartFilesActivity files = start(HeartFilesActivity.class, (android.os.Bundle) null);
        waitFor(files, "儿童焦虑情绪自评");
        com.lorlaro.sport.testhost.Tap.png(files.getWindow().getDecorView(), "heart-files");
        // tapText climbs from the title to the nearest view with a click listener, the one that
        // opens the report.
        HealthTrainingTestSupport.tapText(files, "儿童焦虑情绪自评");
        Intent report = nextActivity();
        assertEquals(HeartReportDetailActivity.class.getName(), report.getComponent().getClassName());
        HeartReportDetailActivity r = start(HeartReportDetailActivity.class, report);
        // The report shows the level the server filed for answers of option 2.
        waitFor(r, "轻度焦虑");
        com.lorlaro.sport.testhost.Tap.png(r.getWindow().getDecorView(), "heart-report");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aResultPastNormalOffersItsMusicPlanThatPlaysTheDaysSongs() throws Exception {
        String uid = login();
        // 轻度焦虑. The result screen (an orphan) opens on the filed result, as getStudentWenResultInfo sends it.
        android.os.Bundle filed = takeQuestionnaire("儿童焦虑情绪自评", 2).getIntent().getBundleExtra("bundle");
        // The reply is parsed with Gson into the same response type the result screen takes as
        // "data".
        GetWenjuanResultResponse result = new Gson().fromJson(get(uid, "getStudentWenResultInfo",
                "record_id", filed.getString("record_id"), "student_record_id", filed.getString("id")), GetWenjuanResultResponse.class);
        HeartHealthAssessmentResultActivity r = start(HeartHealthAssessmentResultActivity.class,
                bundle("data", result, "record_id", Integer.parseInt(filed.getString("record_id"))));
        com.lorlaro.sport.testhost.Tap.png(r.getWindow().getDecorView(), "heart-result");
        // The level chart names the questionnaire's levels; the tag and the detail are the filed result's.
        waitFor(r, "中度焦虑");
        assertEquals("情绪", ((TextView) r.findViewById(R.id.tv_tag)).getText().toString());
        assertEquals("有一些紧张情绪，可以多和家人朋友聊一聊。", ((TextView) r.findViewById(R.id.tv_result_detail)).getText().toString());
        // The factor list: 情绪 (questions 1 and 2) scores 2 + 2 = 4, in its 3~4 band 轻度.
        View row = ((android.view.ViewGroup) r.findViewById(R.id.yinzi_list)).getChildAt(0);
        assertEquals("情绪因子", ((TextView) row.findViewById(R.id.tv_yinzi)).getText().toString());
        assertEquals("得分：4分", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("评价结果：轻度", ((TextView) row.findViewById(R.id.tv_pingjia)).getText().toString());
        // It offers the plan: fetched and opened in the pager with the record and the filed result.
        com.lorlaro.sport.testhost.Tap.tap(r.findViewById(R.id.tv_heart_plan));
        Intent pager = nextActivity();
        assertEquals(AssessmentHeartMusicViewPagerActivity.class.getName(), pager.getComponent().getClassName());
        // The plan reaches the pager as the Serializable "data" in the nested bundle, so the test
        // reads the same object the screen shows.
        GetMusicWenResponse plan = (GetMusicWenResponse) pager.getBundleExtra("bundle").getSerializable("data");
        AssessmentHeartMusicViewPagerActivity a = start(AssessmentHeartMusicViewPagerActivity.class, pager);
        waitFor(a, "清晨森林");
        waitFor(a, "03:20"); // the song's length (200 s)
        String song = plan.getData().getDay_list().get(0).getList().get(0).getUrl();
        // The first song of the first day is fetched over HTTP to confirm the server serves its
        // URL.
        java.net.HttpURLConnection audio = (java.net.HttpURLConnection) new java.net.URL(song).openConnection();
        assertEquals("audio/x-wav", audio.getContentType()); // a file the server serves (a silent placeholder)
        com.lorlaro.sport.testhost.Tap.png(a.getWindow().getDecorView(), "heart-music-plan");
        com.lorlaro.sport.testhost.Tap.tap(a.findViewById(R.id.fl_start));
        // Robolectric records started services, so the PlayService intent is read rather than run.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayService.class.getName(), play.getComponent().getClassName());
        // getIntExtra returns the default 0 when "mode" is absent, so 12 shows the extra was set.
        assertEquals(12, play.getIntExtra("mode", 0));
        assertEquals(2, PlayService.music_list_type);
    }
}
