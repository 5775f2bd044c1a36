/*
 * Exercises the 健康追踪 screens against StubServer. Each test logs in and opens
 * HealthTraceListActivity, then taps a sign's row. Because Robolectric only records started
 * activities, the test takes the intent with nextActivity and launches the chart screen itself
 * with start. It then enters a record and taps tv_done. The list activity stays alive across these
 * steps, so waiting for its judged summary text proves it reloaded after the save. The history
 * screen is reached the same way through tv_more, and the last test reruns the vision screen under
 * a comma-decimal language.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.clickRow;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.start;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.waitFor;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.activity.HealthTemperatureChartActivity;
import com.lorlaro.sport.modules.health.activity.HealthTraceListActivity;
import com.lorlaro.sport.modules.health.activity.HealthTraceRecordListActivity;
import com.lorlaro.sport.modules.health.activity.PhyStatusChartActivity;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.health.activity.VisionChartActivity;

import com.lorlaro.sport.testhost.Tap;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Tracking health signs from Home › 健康追踪: record one, see it judged on the list and in the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HealthTraceTest {

    /**
     * Temperature path: the list row, then the chart screen, then the saved record on the list and
     * in the history.
     */
    @Test
    public void recordATemperatureThenSeeItJudgedAndInTheHistory() throws Exception {
        login();
        // The list screen is started with no extras.
        HealthTraceListActivity list = start(HealthTraceListActivity.class, (android.os.Bundle) null);
        waitFor(list, "体温");
        Tap.png(list.getWindow().getDecorView(), "trace-list");
        clickRow(list, "体温");
        // The row tap only queues an intent. Checking its class confirms which chart screen the 体温
        // row leads to before that screen is started by hand.
        Intent chart = nextActivity();
        assertEquals(HealthTemperatureChartActivity.class.getName(), chart.getComponent().getClassName());

        HealthTemperatureChartActivity t = start(HealthTemperatureChartActivity.class, chart);
        ((TextView) t.findViewById(R.id.tv_tiwen)).setText("37.8");
        // The date shown is read before saving, so the list can later be matched against the very
        // text the screen displayed.
        String day = ((TextView) t.findViewById(R.id.tv_date)).getText().toString();
        Tap.png(t.getWindow().getDecorView(), "trace-temperature");
        Tap.tap(t.findViewById(R.id.tv_done));
        // Waiting for the chart screen to finish orders the list checks after the save reply is
        // handled.
        idleUntil(t::isFinishing);
        waitFor(list, "37.8℃ 低热"); // CommonUtils.getTiwenStatus(3), as the history names it too
        waitFor(list, day); // the day as it was entered

        // The finished chart screen's tv_more is still tapped to get the history intent, which is
        // then started by hand like the others.
        Tap.tap(t.findViewById(R.id.tv_more));
        Intent history = nextActivity();
        assertEquals(HealthTraceRecordListActivity.class.getName(), history.getComponent().getClassName());
        HealthTraceRecordListActivity records = start(HealthTraceRecordListActivity.class, history);
        // The value and its judgement are awaited as separate texts on the history screen.
        waitFor(records, "37.8");
        waitFor(records, "低热");
        Tap.png(records.getWindow().getDecorView(), "trace-history");
    }

    /** The body-status screen sends the ticked keys and the typed 其他 as shenti_json: the list and the history name them. */
    @Test
    public void recordBodyStatusNamedOnTheListAndInTheHistory() throws Exception {
        // Body status: one chip and a typed 其他 are saved, then shown on the list, in the history
        // and in the monthly bar chart.
        login();
        HealthTraceListActivity list = start(HealthTraceListActivity.class, (android.os.Bundle) null);
        waitFor(list, "身体状况");
        clickRow(list, "身体状况");
        Intent chart = nextActivity();
        assertEquals(PhyStatusChartActivity.class.getName(), chart.getComponent().getClassName());
        PhyStatusChartActivity p = start(PhyStatusChartActivity.class, chart);
        // The chips come from the server, so 咳嗽 is awaited before tapping.
        idleUntil(() -> LoginTestSupport.byText(p.findViewById(R.id.flowlayout), "咳嗽") != null);
        // The tap goes to the parent of the 咳嗽 text, the view the test treats as the tickable
        // chip.
        Tap.tap((android.view.View) LoginTestSupport.byText(p.findViewById(R.id.flowlayout), "咳嗽").getParent());
        // Ticking ll_other is what makes the text typed into ed_qita part of the record.
        Tap.tap(p.findViewById(R.id.ll_other));
        ((EditText) p.findViewById(R.id.ed_qita)).setText("头痛");
        Tap.png(p.getWindow().getDecorView(), "trace-body");
        Tap.tap(p.findViewById(R.id.tv_done));
        idleUntil(p::isFinishing);
        // The list joins the ticked name and the typed text with 、, giving 咳嗽、头痛.
        waitFor(list, "咳嗽、头痛");

        Tap.tap(p.findViewById(R.id.tv_more));
        HealthTraceRecordListActivity records = start(HealthTraceRecordListActivity.class, nextActivity());
        waitFor(records, "咳嗽、头痛");
        Tap.png(records.getWindow().getDecorView(), "trace-body-history");

        // Back on the screen, this month's bar (the last) holds the record: 咳嗽 once, 其他 once.
        Thread.sleep(1000); // the list takes one tap a second (ClickUtil)
        clickRow(list, "身体状况");
        PhyStatusChartActivity again = start(PhyStatusChartActivity.class, nextActivity());
        // 其他 appearing in flowlayout_status marks that the chart screen's data has loaded.
        idleUntil(() -> LoginTestSupport.byText(again.findViewById(R.id.flowlayout_status), "其他") != null);
        View bars = again.findViewById(R.id.py_chart);
        // A down then up event at x = width − 1 and half the height lands on the rightmost bar.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bars.getWidth() - 1, bars.getHeight() / 2f, 0));
        }
        // The bar tap opens a PopupWindow. Its content view is taken from the application shadow's
        // latest popup.
        View month = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Idling lets the popup's texts be filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Calendar.MONTH counts from 0, hence the + 1. For example, March gives 2 + 1 and the
        // title "3月身体状况结果".
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月身体状况结果", ((TextView) month.findViewById(R.id.tv_time)).getText().toString());
        assertNotNull(LoginTestSupport.byText(month, "咳嗽：1次"));
        assertNotNull(LoginTestSupport.byText(month, "其他：1次"));
        Tap.png(again.getWindow().getDecorView(), "trace-body-chart");
        Tap.png(month, "trace-body-month");
    }

    /** 其他 ticked, then 正常 tapped: 其他 is cleared, so done sends 正常 without asking for text. */
    @Test
    public void normalTappedAfterOtherIsSent() throws Exception {
        // The order of the two taps matters: 其他 is ticked first, then 正常.
        login();
        HealthTraceListActivity list = start(HealthTraceListActivity.class, (android.os.Bundle) null);
        waitFor(list, "身体状况");
        clickRow(list, "身体状况");
        PhyStatusChartActivity p = start(PhyStatusChartActivity.class, nextActivity());
        idleUntil(() -> LoginTestSupport.byText(p.findViewById(R.id.flowlayout), "咳嗽") != null);
        Tap.tap(p.findViewById(R.id.ll_other));
        Tap.tap(p.findViewById(R.id.ll_normal));
        Tap.tap(p.findViewById(R.id.tv_done));
        idleUntil(p::isFinishing);
        // Only 正常 is awaited, so the cleared 其他 sent no text.
        waitFor(list, "正常");
    }

    /** The vision screen sends the naked-eye values (luoyan_*) with the refraction choices (s_*, c_*): the list judges the naked eye. */
    @Test
    public void recordVisionJudgedByTheNakedEye() throws Exception {
        // Vision path: typed naked-eye values plus the four refraction choices are saved, and the
        // list shows both values with one judgement.
        login();
        HealthTraceListActivity list = start(HealthTraceListActivity.class, (android.os.Bundle) null);
        waitFor(list, "视力");
        clickRow(list, "视力");
        Intent chart = nextActivity();
        assertEquals(VisionChartActivity.class.getName(), chart.getComponent().getClassName());
        VisionChartActivity v = start(VisionChartActivity.class, chart);
        ((EditText) v.findViewById(R.id.ed_luoyan_left)).setText("4.6");
        ((EditText) v.findViewById(R.id.ed_luoyan_right)).setText("5.0");
        // Each refraction choice for both eyes is tapped in turn, then tv_done last. The main
        // looper is idled before each tap.
        for (int button : new int[]{R.id.ll_s_left, R.id.ll_c_left, R.id.ll_s_right, R.id.ll_c_right, R.id.tv_done}) {
            shadowOf(Looper.getMainLooper()).idle(); // one click a frame, as the bound listeners take them
            Tap.tap(v.findViewById(button));
        }
        idleUntil(v::isFinishing);
        // The summary names left then right with the judgement, here 视力不良 for 4.6 and 5.0.
        waitFor(list, "左眼4.6 右眼5.0 视力不良");
    }

    /** On a device whose language writes 5,5 for 5.5, the vision screen draws its history chart. */
    @Test
    @Config(qualifiers = "+de")
    public void visionChartOpensUnderACommaDecimalLanguage() throws Exception {
        // Under the +de qualifier the device language writes decimals with a comma.
        login();
        start(VisionChartActivity.class, (android.os.Bundle) null); // as 健康追踪 › 视力 opens it
        // The latest dialog stops showing once the history reply has been handled, which bounds
        // the wait.
        idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the history reply is in
        // The test passes only if no 网络异常 toast was shown while the history loaded under this
        // language.
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("网络异常"));
    }
}
