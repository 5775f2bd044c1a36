/*
 * Drives the exam-record screens under Robolectric as a logged-in user: each test calls login()
 * first, starts an activity through the support helpers, runs the looper until expected text
 * appears, then follows the intent that a tap started by starting that activity itself. Tap.png is
 * called with a decor view and a name at each checkpoint. Three private helpers carry the layout
 * checks: expanding one department group at a time, confirming that a reading sits under its
 * heading, and choosing an item in a popup wheel picker.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.bundle;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.clickText;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.shown;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.start;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.waitFor;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.post;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.widget.HealthFeedBackScrollPopActivity;
import com.lorlaro.sport.modules.health.activity.AdviceTijianActivity;
import com.lorlaro.sport.modules.health.activity.HealthAiEvaluateActivity;
import com.lorlaro.sport.modules.health.activity.HealthDetailActivity;
import com.lorlaro.sport.modules.health.activity.HealthViewPagerListActivity;
import com.lorlaro.sport.modules.health.activity.HealthFeedBackRecordActivity;
import com.lorlaro.sport.modules.health.activity.HealthJianceActivity;
import com.lorlaro.sport.modules.health.activity.HealthResultNewActivity;
import com.lorlaro.sport.modules.health.activity.HealthYuceActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Exam record, wrong-result reports, AI evaluation, growth prediction, monitoring and advice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HealthExamRecordTest {

    /**
     * Opens the record screen with the same extras as the home card. It blocks until the record
     * title is shown, so callers can read and tap its content at once. If the title never appears,
     * waitFor throws with everything the screen shows.
     */
    private static HealthResultNewActivity homeRecordCard() throws Exception {
        // Home › 档案: record_id 0 (the current record), filters shown.
        HealthResultNewActivity a = start(HealthResultNewActivity.class, bundle("record_id", 0, "show_filter", 1));
        waitFor(a, "2024年春季学生体检");
        return a;
    }

    @Test
    public void homeRecordCardShowsTheCurrentRecordByDepartment() throws Exception {
        login();
        HealthResultNewActivity a = homeRecordCard();
        String s = shown(a);
        assertTrue(s, s.contains("区妇幼保健院"));
        assertTrue(s, s.contains("形体指标"));
        Tap.png(a.getWindow().getDecorView(), "exam-record");
        // 查看详情 under a focus item opens its department's group
        checkDetail(a, "形体指标", "身高");
        checkDetail(a, "眼科", "左眼");
        // each eye's reading shows under its heading
        readingUnder(a.getWindow().getDecorView(), "左眼", "4.8");
        readingUnder(a.getWindow().getDecorView(), "右眼", "5.0");
        Tap.png(a.getWindow().getDecorView(), "exam-eyes");
        // the projects by department, with their advice
        clickText(a, "按科室查看建议");
        // Robolectric records a started activity instead of launching it, so the test checks the
        // target class and then starts the activity itself.
        Intent detail = nextActivity();
        assertEquals(HealthDetailActivity.class.getName(), detail.getComponent().getClassName());
        HealthDetailActivity d = start(HealthDetailActivity.class, detail);
        waitFor(d, "2024年春季学生体检");
        waitFor(d, "每天中高强度运动60分钟"); // an out-of-range item's advice
        Tap.png(d.getWindow().getDecorView(), "exam-advice");
        // the records, by stage
        Tap.tap(a.findViewById(R.id.iv_fliter));
        HealthViewPagerListActivity records = start(HealthViewPagerListActivity.class, nextActivity());
        // contains matches a substring, so any count in front of 条记录 passes, including zero.
        idleUntil(() -> shown(records).contains("条记录"));
        Tap.png(records.getWindow().getDecorView(), "exam-records");
    }

    @Test
    public void reportAMissingItemThenSeeTheReport() throws Exception {
        login();
        HealthResultNewActivity a = homeRecordCard();
        // with the departments open, the feedback group's row comes after their rows
        checkDetail(a, "形体指标", "身高");
        checkDetail(a, "眼科", "左眼");
        clickText(a, "结果有误？去反馈");
        Intent pop = nextActivity();
        assertEquals(HealthFeedBackScrollPopActivity.class.getName(), pop.getComponent().getClassName());
        HealthFeedBackScrollPopActivity p = start(HealthFeedBackScrollPopActivity.class, pop);
        waitFor(p, "胸部X光");
        ((EditText) p.findViewById(R.id.ed_content)).setText("已在医院补查，正常");
        Tap.png(p.getWindow().getDecorView(), "exam-feedback");
        Tap.tap(p.findViewById(R.id.tv_upload));
        // Waits for the popup to finish itself after upload, so the first screen is read only once
        // the report has been submitted.
        idleUntil(p::isFinishing);

        // The record's feedback link, on the feedback row, opens the reports, under 全部 and 审核中.
        waitFor(a, "反馈记录");
        clickText(a, "反馈记录");
        Intent records = nextActivity();
        assertEquals(HealthFeedBackRecordActivity.class.getName(), records.getComponent().getClassName());
        HealthFeedBackRecordActivity r = start(HealthFeedBackRecordActivity.class, records);
        // The report row joins the item name, a full-width colon and the typed content, so this
        // ties the typed text to that item.
        waitFor(r, "胸部X光：已在医院补查，正常");
        assertTrue(shown(r).contains("审核中"));
        Tap.png(r.getWindow().getDecorView(), "exam-reports");
    }

    @Test
    public void aiEvaluationPollsUntilTheReportIsReady() throws Exception {
        login();
        HealthAiEvaluateActivity a = start(HealthAiEvaluateActivity.class, bundle("record_id", 101, "record_name", "2024年春季学生体检"));
        Tap.png(a.getWindow().getDecorView(), "exam-ai-loading");
        // Checked straight after start and before waitFor runs the looper on, while the report is
        // not yet shown.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.tv_loading_text).getVisibility());
        waitFor(a, "重点关注");
        // the loading text went with its layout
        assertTrue(!a.findViewById(R.id.tv_loading_text).isShown());
        Tap.png(a.getWindow().getDecorView(), "exam-ai-report");
    }

    /** The latest exam gives each level; the prediction follows the way the value went (height up since the exam before; the left eye down in the student's own record). */
    @Test
    public void growthPredictionFromHome() throws Exception {
        String uid = login();
        // A null bundle gives an intent with no "bundle" extra, so the screen loads with no record
        // id.
        HealthYuceActivity a = start(HealthYuceActivity.class, (android.os.Bundle) null);
        // Waits on the current BMI level only. The other fields are filled by the same load, so
        // they are read straight after without waiting.
        idleUntil(() -> "超重".equals(text(a, R.id.feipang_tv_cur)));
        assertEquals("超重", text(a, R.id.feipang_tv_next)); // one exam with a BMI: no change
        assertEquals("中等", text(a, R.id.shengao_tv_cur));
        assertEquals("中上", text(a, R.id.shengao_tv_next));
        assertEquals("视力不良", text(a, R.id.left_tv_next));

        // the texts after the circles show
        assertTrue(a.findViewById(R.id.right_tv_next).isShown());
        Tap.png(a.getWindow().getDecorView(), "exam-prediction");

        // Adds an eye reading to the user's record through the backend. The screen shows it only
        // after a fresh start.
        post(uid, "healthTraceSubmit", "do_type", "shili", "do_time", "2026-12-01", "luoyan_zuo", "4.6", "luoyan_you", "5.0");
        HealthYuceActivity again = start(HealthYuceActivity.class, (android.os.Bundle) null);
        // Waiting for the new current left-eye level proves the fresh screen has loaded before its
        // predictions are read.
        idleUntil(() -> "视力不良".equals(text(again, R.id.left_tv_cur)));
        assertEquals("近视", text(again, R.id.left_tv_next)); // 4.8 then 4.6
        assertEquals("正常", text(again, R.id.right_tv_next)); // 5.0 kept
    }

    /** The items of the picked type, within the picked time (the sample items are of 2024). */
    @Test
    public void monitoringItemsThenYearlyAdvice() throws Exception {
        String uid = login();
        // The uid from login is parsed as an int; a non-numeric uid throws NumberFormatException
        // here.
        HealthJianceActivity a = start(HealthJianceActivity.class, bundle("student_id", Integer.parseInt(uid)));
        waitFor(a, "视力监测");
        waitFor(a, "体重监测");
        waitFor(a, "没有更多了"); // the list's own load-more is back: a pick sent while it is out shares the page and refresh flag
        pick(a, R.id.iv_jiance_type, 2); // 体重
        // Waits for the other type's rows to leave, so the next check cannot pass on the stale
        // list.
        idleUntil(() -> !shown(a).contains("视力监测"));
        waitFor(a, "体重监测");
        waitFor(a, "没有更多了");
        pick(a, R.id.iv_jiance_time, 1); // 最近一个月
        // No sample item falls in the last month, so after the time pick the empty-state view must
        // become visible.
        idleUntil(() -> a.findViewById(R.id.ll_no_data).getVisibility() == android.view.View.VISIBLE);

        Tap.png(a.getWindow().getDecorView(), "exam-monitoring");
        // The button is on the monitoring screen; its intent is checked and started like the
        // others.
        Tap.tap(a.findViewById(R.id.fl_tijian_btn));
        Intent advice = nextActivity();
        assertEquals(AdviceTijianActivity.class.getName(), advice.getComponent().getClassName());
        AdviceTijianActivity t = start(AdviceTijianActivity.class, advice);
        waitFor(t, "眼科复查");
        Tap.png(t.getWindow().getDecorView(), "exam-yearly-advice");
    }

    /**
     * Asserts the reading is absent, then taps the tv_check_detail found in the focus text's
     * parent, then loops until the reading appears. It relies on the focus TextView and its button
     * sharing a parent. If the focus is not shown, find returns null and getParent throws.
     */
    private static void checkDetail(HealthResultNewActivity a, String focus, String reading) throws Exception {
        android.view.View screen = a.getWindow().getDecorView();
        assertTrue(HealthRecordsTestSupport.find(screen, reading) == null);
        Tap.tap(((android.view.View) HealthRecordsTestSupport.find(screen, focus).getParent()).findViewById(R.id.tv_check_detail));
        idleUntil(() -> HealthRecordsTestSupport.find(screen, reading) != null);
    }

    /**
     * Requires the reading to be shown with a non-zero width, at the same left x as the heading
     * and lower down. For example, a heading at (24, 800) with a reading at (24, 860) passes,
     * while a reading at (30, 860) fails.
     */
    private static void readingUnder(android.view.View screen, String heading, String reading) {
        android.view.View h = HealthRecordsTestSupport.find(screen, heading);
        android.view.View r = HealthRecordsTestSupport.find(screen, reading);
        assertTrue(reading, r != null && r.isShown() && r.getWidth() > 0);
        int[] hp = new int[2];
        int[] rp = new int[2];
        h.getLocationOnScreen(hp);
        r.getLocationOnScreen(rp);
        assertEquals(hp[0], rp[0]);
        assertTrue(rp[1] > hp[1]);
    }

    /**
     * Taps the button and takes the popup that Robolectric recorded last as the picker. It sets
     * the wheel position directly and confirms with tv_ensure. This assumes the button opened a
     * PopupWindow.
     */
    private static void pick(android.app.Activity a, int button, int item) {
        Tap.tap(a.findViewById(button));
        android.widget.PopupWindow picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((com.lorlaro.sport.common.views.widget.WheelView) picker.getContentView().findViewById(R.id.id_wheel_view)).setCurrentItem(item);
        Tap.tap(picker.getContentView().findViewById(R.id.tv_ensure));
    }
}
