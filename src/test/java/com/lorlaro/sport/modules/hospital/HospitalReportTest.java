/*
 * Walks the hospital exam reports: the exam list, an exam's detail, and the report screen of each
 * project, chosen by project code. It also covers the Home tab entry and an exam id the server
 * does not know. Each test logs in through `DeviceTestSupport`, then builds each next screen from
 * the intent the previous one started. It waits with `idleUntil` for a view that turns visible
 * once the server answer is bound. `projectTap` is the shared step: it finds a project row in the
 * detail by its code, taps it and returns the intent that tap started.
 */
package com.lorlaro.sport.modules.hospital;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportProjectBean;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Exam list → exam detail → the mental report of one project. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HospitalReportTest {

    @Test
    public void examListOpensDetailAndProjectReport() throws Exception {
        DeviceTestSupport.login();
        HospitalReportActivity list = Robolectric.buildActivity(HospitalReportActivity.class).setup().get();
        // The exam rows load asynchronously, so the test waits for at least one before reading row
        // 0.
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) list.recyclerView.getAdapter();
        idleUntil(() -> rows.getCount() > 0);
        HospitalReportBean exam = (HospitalReportBean) rows.getItem(0);
        assertEquals("市儿童医院体检中心", exam.getShop_name());

        Tap.png(list.getWindow().getDecorView(), "hospital-list");
        // The tap goes to the row's `tv_query` view, not to the whole row; that link is what opens
        // the detail.
        Tap.tap(list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_query));
        // `getNextStartedActivity` removes the intent it returns, so each started screen is read
        // once.
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(HospitalReportDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        HospitalReportDetailActivity detail = Robolectric.buildActivity(HospitalReportDetailActivity.class, toDetail).setup().get();
        // `ll_head` turns visible only after the detail answer is bound, so the sex and age text
        // is read after it.
        idleUntil(() -> detail.ll_head.getVisibility() == View.VISIBLE);
        assertEquals("男 10岁", detail.tv_sex_age.getText().toString());

        Tap.png(detail.getWindow().getDecorView(), "hospital-detail");
        // Code "XL" routes to the mental report screen.
        Intent toReport = projectTap(detail, "XL");
        assertEquals(HospitalMentalReportActivity.class.getName(), toReport.getComponent().getClassName());

        HospitalMentalReportActivity report = Robolectric.buildActivity(HospitalMentalReportActivity.class, toReport).setup().get();
        // `cl_content` is shown once the report is loaded. The score, status and two factor rows
        // come from that answer.
        idleUntil(() -> report.cl_content.getVisibility() == View.VISIBLE);
        assertEquals("12", report.tv_total_score.getText().toString());
        assertEquals("正常", report.tv_total_status.getText().toString());
        assertEquals(2, report.ll_factors.getChildCount());
        // Tapping the header expands the answer list and switches the toggle label to "收起".
        Tap.tap(report.ll_answer_header);
        assertEquals(View.VISIBLE, report.ll_answers.getVisibility());
        assertEquals("收起", report.tv_answer_toggle.getText().toString());
        Tap.png(report.getWindow().getDecorView(), "hospital-mental");
    }

    /** Home (the main screen's first tab) › 医疗机构报告 opens the exam list. */
    @Test
    public void homeOpensTheExamList() throws Exception {
        DeviceTestSupport.login();
        RevisionMainActivity main = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        // Both the fragment tagged "tab" plus `TAB_HOME` and its view must exist before views can
        // be looked up in it, so the condition checks both.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HOME) != null
                && main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HOME).getView() != null);
        View home = main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_HOME).getView();
        idleUntil(() -> home.findViewById(R.id.rl_yljg_report).isShown()); // shown once the Home answer (has_exam_form) arrives
        // Without emptying the queue, the assertion below would read the oldest queued intent
        // rather than the one the tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // what the main screen itself started
        Tap.tap(home.findViewById(R.id.rl_yljg_report));
        // The intent is read from the application shadow here, not the activity shadow, because
        // the tap comes from a view inside the Home fragment.
        assertEquals(HospitalReportActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the project with this code from the exam detail, as a tap on its row does. */
    private static Intent projectTap(HospitalReportDetailActivity detail, String code) {
        // The project rows come from a `BaseQuickAdapter`. The loop scans `getData()` by index and
        // compares each item's `getCode()` with the code asked for.
        BaseQuickAdapter<?, ?> projects = (BaseQuickAdapter<?, ?>) detail.recyclerView.getAdapter();
        for (int i = 0; i < projects.getData().size(); i++) {
            if (code.equals(((HospitalReportProjectBean) projects.getItem(i)).getCode())) {
                // The matching row is tapped through its view holder, so it must be bound on
                // screen; a row with no view holder at that index would fail here.
                Tap.tap(detail.recyclerView.findViewHolderForAdapterPosition(i).itemView);
                // Only the first matching row is tapped. The intent is taken from the detail
                // activity's own shadow and removed from its queue.
                return shadowOf(detail).getNextStartedActivity();
            }
        }
        // No row carries the code, so the test fails with the code named.
        throw new AssertionError("no project " + code);
    }

    /** The exam's vision, oral and posture projects open their report screens with the server's results. */
    @Test
    public void visionOralAndPostureReportsShowTheExamResults() throws Exception {
        DeviceTestSupport.login();
        HospitalReportActivity list = Robolectric.buildActivity(HospitalReportActivity.class).setup().get();
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) list.recyclerView.getAdapter();
        idleUntil(() -> rows.getCount() > 0);
        Tap.tap(list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_query));
        HospitalReportDetailActivity detail = Robolectric.buildActivity(HospitalReportDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        idleUntil(() -> detail.ll_head.getVisibility() == View.VISIBLE);

        // Each `projectTap` below runs on the same detail screen and consumes its own intent, so
        // the report screens open one after another. "SL" opens the vision report.
        Intent toVision = projectTap(detail, "SL");
        assertEquals(HospitalVisionReportActivity.class.getName(), toVision.getComponent().getClassName());
        HospitalVisionReportActivity vision = Robolectric.buildActivity(HospitalVisionReportActivity.class, toVision).setup().get();
        idleUntil(() -> vision.cl_content.getVisibility() == View.VISIBLE);
        // The right eye is labelled first; its value and description come from the server's vision
        // results.
        assertEquals("右眼", vision.tv_head_right_label.getText().toString());
        assertEquals("4.9", vision.tv_lysl_right_value.getText().toString());
        assertEquals("5.0", vision.tv_lysl_left_value.getText().toString());
        assertEquals("轻度视力不良", vision.tv_lysl_right_desc.getText().toString());
        Tap.png(vision.getWindow().getDecorView(), "hospital-vision");

        // "TC" also opens `HospitalVisionReportActivity`, here filled with the body results, BMI
        // and height, instead of eye values.
        Intent toBody = projectTap(detail, "TC");
        HospitalVisionReportActivity body = Robolectric.buildActivity(HospitalVisionReportActivity.class, toBody).setup().get();
        idleUntil(() -> body.cl_content.getVisibility() == View.VISIBLE);
        assertEquals("18.6", body.tv_head_center_bmi.getText().toString());
        assertEquals("140cm", body.tv_lysl_right_value.getText().toString());
        Tap.png(body.getWindow().getDecorView(), "hospital-body");

        // "KQ" opens the oral report; the abnormal status block shows, with one problem row and
        // one explanation row.
        Intent toOral = projectTap(detail, "KQ");
        assertEquals(HospitalOralReportActivity.class.getName(), toOral.getComponent().getClassName());
        HospitalOralReportActivity oral = Robolectric.buildActivity(HospitalOralReportActivity.class, toOral).setup().get();
        idleUntil(() -> oral.cl_content.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, oral.ll_status_abnormal.getVisibility());
        assertEquals(1, oral.rv_problem.getAdapter().getItemCount());
        assertEquals(1, oral.rv_explain.getAdapter().getItemCount());
        Tap.png(oral.getWindow().getDecorView(), "hospital-oral");

        // "AI" opens the posture report; the test checks only that its info text contains "高低肩".
        Intent toPosture = projectTap(detail, "AI");
        assertEquals(HospitalPostureReportActivity.class.getName(), toPosture.getComponent().getClassName());
        HospitalPostureReportActivity posture = Robolectric.buildActivity(HospitalPostureReportActivity.class, toPosture).setup().get();
        idleUntil(() -> posture.cl_content.getVisibility() == View.VISIBLE);
        assertTrue(posture.tv_info.getText().toString().contains("高低肩"));
        Tap.png(posture.getWindow().getDecorView(), "hospital-posture");
    }

    /** An exam id the server does not know shows the error view with the server's message. */
    @Test
    public void unknownExamShowsError() throws Exception {
        DeviceTestSupport.login();
        // The detail reads the exam id from a Bundle stored under the extra key "bundle"; "nope"
        // is an id the server does not have.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("id", "nope");
        Intent intent = new Intent().putExtra("bundle", bundle);
        HospitalReportDetailActivity detail = Robolectric.buildActivity(HospitalReportDetailActivity.class,
                intent.setClassName("com.lorlaro.sport", HospitalReportDetailActivity.class.getName())).setup().get();
        idleUntil(() -> detail.ll_error.getVisibility() == View.VISIBLE);
        // The error text is the message from the server's answer.
        assertEquals("体检报告不存在", detail.tv_error.getText().toString());
        Tap.tap(detail.tv_refresh);
        // A tap on refresh shows the loading view at once, before the request returns.
        assertEquals(View.VISIBLE, detail.ll_laoding.getVisibility());
        // The retried request fails the same way, and the error view comes back.
        idleUntil(() -> detail.ll_error.getVisibility() == View.VISIBLE);
    }
}
