/*
 * Checks the guard rules of the health screens: a day quiz with no right answer, a questionnaire
 * page that holds without an answer, a temperature that is required and then rated, spine answers
 * with no symptom, and feedback sent empty. Each test logs in and opens its screen through the
 * support helpers or the openers of the sibling test classes. It then asserts on toasts, dialog
 * text, the extras of the next started intent, or data fetched from the backend with get.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.clickRow;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.start;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.waitFor;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.modules.archive.widget.HealthFeedBackScrollPopActivity;
import com.lorlaro.sport.modules.health.activity.AssessmentJizhuViewPageActivity;
import com.lorlaro.sport.modules.health.activity.DayAskViewPageActivity;
import com.lorlaro.sport.modules.health.activity.HealthResultNewActivity;
import com.lorlaro.sport.modules.health.activity.HealthTemperatureChartActivity;
import com.lorlaro.sport.modules.health.activity.HealthTraceListActivity;
import com.lorlaro.sport.modules.health.activity.HeartHealthViewPageActivity;
import com.lorlaro.sport.modules.health.bean.DayAskBean;

import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The rules the health record screens rest on: wrong and missing answers, values out of range, empty forms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HealthRecordsRulesTest {

    @Test
    public void dayQuizWrongAndSkippedAnswersCountAsErrorsAndEarnNothing() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        login();
        DayAskViewPageActivity p = DayAskTest.openQuestions();
        // The loop answers all but the last question. With 5 questions, indices 0 to 3 get a wrong
        // option and index 4 is left blank; correct 0 maps to 1, 1 to 0 and 2 to 1.
        List<DayAskBean> qs = DayAskTest.questions(p);
        // (correct + 1) % 2 is never the right option (right answers are 0, 1 or 2).
        for (int i = 0; i < qs.size() - 1; i++) DayAskTest.answer(p, i, (DayAskTest.correct(qs.get(i)) + 1) % 2);
        // One left unanswered: the app asks before submitting.
        Tap.tap(p.findViewById(R.id.tv_submit));
        // The confirm dialog arrives through the fragment manager, so the looper runs until the
        // "submit" tag finds it.
        idleUntil(() -> p.getSupportFragmentManager().findFragmentByTag("submit") != null);
        DialogFragmentWithConfirm ask = (DialogFragmentWithConfirm) p.getSupportFragmentManager().findFragmentByTag("submit");
        assertTrue(shownIn(ask).contains("还有1题未作答"));
        // The tv_right button goes on with the submit, as the result intent that follows shows.
        Tap.tap(ask.getDialog().findViewById(R.id.tv_right));
        Bundle b = nextActivity().getBundleExtra("bundle");
        assertEquals("0", b.getString("correct_num"));
        // The blank question counts as an error too: with 5 questions, 4 wrong plus 1 blank gives
        // "5". Each count travels as a string extra.
        assertEquals(String.valueOf(qs.size()), b.getString("error_num"));
        assertEquals("0", b.getString("add_jkd_num"));
    }

    /**
     * A dialog draws in its own window, outside the activity's decor view, so its text is read
     * from that window.
     */
    private static String shownIn(DialogFragment d) {
        return HealthRecordsTestSupport.shown(d.getDialog().getWindow().getDecorView());
    }

    @Test
    public void questionnaireDoesNotMoveOnWithoutAnAnswer() throws Exception {
        login();
        HeartHealthViewPageActivity p = HeartQuestionnaireTest.startQuestionnaire("儿童焦虑情绪自评");
        waitFor(p, "我会无缘无故感到紧张");
        ViewPager pager = p.findViewById(R.id.viewpage);
        Tap.tap(p.findViewById(R.id.tv_submit));
        assertEquals("请先答题", ShadowToast.getTextOfLatestToast());
        // The pager stays on page 0, so the toast came with no page change.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void temperatureIsRequiredAndJudgedByItsLevel() throws Exception {
        login();
        HealthTraceListActivity list = start(HealthTraceListActivity.class, (Bundle) null);
        waitFor(list, "体温");
        clickRow(list, "体温");
        // Starts the chart screen from the intent the row tap recorded; the list screen stays live
        // to show the result.
        HealthTemperatureChartActivity t = start(HealthTemperatureChartActivity.class, nextActivity());
        Tap.tap(t.findViewById(R.id.tv_done));
        assertEquals("请输入体温", ShadowToast.getTextOfLatestToast());
        // The screen stays open with the empty input, so the user can enter a value.
        assertTrue(!t.isFinishing());

        idleUntil(() -> true); // the button takes taps again once the looper has run
        ((TextView) t.findViewById(R.id.tv_tiwen)).setText("39.5");
        Tap.tap(t.findViewById(R.id.tv_done));
        idleUntil(t::isFinishing);
        waitFor(list, "高热"); // CommonUtils.getTiwenStatus(5)
    }

    @Test
    public void spineAnswersWithoutSymptomsFindNoProblem() throws Exception {
        String uid = login();
        AssessmentJizhuViewPageActivity p = SpineAssessmentTest.openQuestions(uid);
        SpineAssessmentTest.answer(p, 0, 0, 0);
        Bundle b = nextActivity().getBundleExtra("bundle");
        // With no symptom answered, the result is 0 and the serialized disease_info list is empty.
        assertEquals(0, b.getInt("result"));
        assertTrue(((List<?>) b.getSerializable("disease_info")).isEmpty());
    }

    @Test
    public void feedbackWithNothingFilledIsNotSent() throws Exception {
        String uid = login();
        // Opened with the same extras as the home record card.
        HealthResultNewActivity a = start(HealthResultNewActivity.class, HealthRecordsTestSupport.bundle("record_id", 0, "show_filter", 1));
        waitFor(a, "2024年春季学生体检");
        HealthRecordsTestSupport.clickText(a, "结果有误？去反馈");
        HealthFeedBackScrollPopActivity p = start(HealthFeedBackScrollPopActivity.class, nextActivity());
        waitFor(p, "胸部X光");
        Tap.tap(p.findViewById(R.id.tv_upload));
        assertEquals("未填写反馈信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!p.isFinishing());
        // The backend's error list for record_id 101 holds no entries, so the empty form posted
        // nothing.
        assertEquals(0, get(uid, "getStudentHealthErrorList", "record_id", "101").getAsJsonArray("data").size());
    }
}
