package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.bundle;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.clickText;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.shown;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.start;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.waitFor;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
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

/** J50 exam record, J51 wrong-result reports, J52 AI evaluation, J53 growth prediction, J54 monitoring and advice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HealthExamRecordTest {

    private static HealthResultNewActivity homeRecordCard() throws Exception {
        // Home › 档案: record_id 0 (the current record), filters shown.
        HealthResultNewActivity a = start(HealthResultNewActivity.class, bundle("record_id", 0, "show_filter", 1));
        waitFor(a, "2024年春季学生体检");
        return a;
    }

    @Test
    public void j50_homeRecordCardShowsTheCurrentRecordByDepartment() throws Exception {
        login();
        HealthResultNewActivity a = homeRecordCard();
        String s = shown(a);
        assertTrue(s, s.contains("区妇幼保健院"));
        assertTrue(s, s.contains("形体指标"));
        Tap.png(a.getWindow().getDecorView(), "j50-record");
        // the projects by department, with their advice
        clickText(a, "按科室查看建议");
        Intent detail = nextActivity();
        assertEquals(HealthDetailActivity.class.getName(), detail.getComponent().getClassName());
        HealthDetailActivity d = start(HealthDetailActivity.class, detail);
        waitFor(d, "2024年春季学生体检");
        Tap.png(d.getWindow().getDecorView(), "j50-advice");
        // the records, by stage
        Tap.tap(a.findViewById(R.id.iv_fliter));
        HealthViewPagerListActivity records = start(HealthViewPagerListActivity.class, nextActivity());
        idleUntil(() -> shown(records).contains("条记录"));
        Tap.png(records.getWindow().getDecorView(), "j50-records");
    }

    @Test
    public void j51_reportAMissingItemThenSeeTheReport() throws Exception {
        login();
        HealthResultNewActivity a = homeRecordCard();
        clickText(a, "结果有误？去反馈");
        Intent pop = nextActivity();
        assertEquals(HealthFeedBackScrollPopActivity.class.getName(), pop.getComponent().getClassName());
        HealthFeedBackScrollPopActivity p = start(HealthFeedBackScrollPopActivity.class, pop);
        waitFor(p, "胸部X光");
        ((EditText) p.findViewById(R.id.ed_content)).setText("已在医院补查，正常");
        Tap.png(p.getWindow().getDecorView(), "j51-feedback");
        Tap.tap(p.findViewById(R.id.tv_upload));
        idleUntil(p::isFinishing);

        // The record's feedback link opens the reports, under 全部 and 审核中.
        waitFor(a, "反馈记录");
        clickText(a, "反馈记录");
        Intent records = nextActivity();
        assertEquals(HealthFeedBackRecordActivity.class.getName(), records.getComponent().getClassName());
        HealthFeedBackRecordActivity r = start(HealthFeedBackRecordActivity.class, records);
        waitFor(r, "胸部X光：已在医院补查，正常");
        assertTrue(shown(r).contains("审核中"));
        Tap.png(r.getWindow().getDecorView(), "j51-reports");
    }

    @Test
    public void j52_aiEvaluationPollsUntilTheReportIsReady() throws Exception {
        login();
        HealthAiEvaluateActivity a = start(HealthAiEvaluateActivity.class, bundle("record_id", 101, "record_name", "2024年春季学生体检"));
        Tap.png(a.getWindow().getDecorView(), "j52-loading");
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.tv_loading_text).getVisibility());
        waitFor(a, "重点关注");
        // the loading text went with its layout
        assertTrue(!a.findViewById(R.id.tv_loading_text).isShown());
        Tap.png(a.getWindow().getDecorView(), "j52-report");
    }

    @Test
    public void j53_growthPredictionFromHome() throws Exception {
        login();
        HealthYuceActivity a = start(HealthYuceActivity.class, (android.os.Bundle) null);
        idleUntil(() -> "超重".equals(text(a, R.id.feipang_tv_cur)));
        assertEquals("正常", text(a, R.id.feipang_tv_next));
        assertEquals("近视", text(a, R.id.left_tv_next));
        // the texts after the circles show
        assertTrue(a.findViewById(R.id.right_tv_next).isShown());
        Tap.png(a.getWindow().getDecorView(), "j53-prediction");
    }

    @Test
    public void j54_monitoringItemsThenYearlyAdvice() throws Exception {
        String uid = login();
        HealthJianceActivity a = start(HealthJianceActivity.class, bundle("student_id", Integer.parseInt(uid)));
        waitFor(a, "视力监测");
        Tap.png(a.getWindow().getDecorView(), "j54-monitoring");
        Tap.tap(a.findViewById(R.id.fl_tijian_btn));
        Intent advice = nextActivity();
        assertEquals(AdviceTijianActivity.class.getName(), advice.getComponent().getClassName());
        AdviceTijianActivity t = start(AdviceTijianActivity.class, advice);
        waitFor(t, "眼科复查");
        Tap.png(t.getWindow().getDecorView(), "j54-advice");
    }
}
