package com.lorlaro.sport.modules.hospital;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportProjectBean;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J78: exam list → exam detail → the mental report of one project. */
@RunWith(RobolectricTestRunner.class)
public class HospitalReportTest {

    @Test
    public void examListOpensDetailAndProjectReport() throws Exception {
        DeviceTestSupport.login();
        HospitalReportActivity list = Robolectric.buildActivity(HospitalReportActivity.class).setup().get();
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) list.recyclerView.getAdapter();
        idleUntil(() -> rows.getCount() > 0);
        HospitalReportBean exam = (HospitalReportBean) rows.getItem(0);
        assertEquals("市儿童医院体检中心", exam.getShop_name());

        list.onReportQueryClick(exam);
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(HospitalReportDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        HospitalReportDetailActivity detail = Robolectric.buildActivity(HospitalReportDetailActivity.class, toDetail).setup().get();
        idleUntil(() -> detail.ll_head.getVisibility() == View.VISIBLE);
        assertEquals("男 10岁", detail.tv_sex_age.getText().toString());

        BaseQuickAdapter<?, ?> projects = (BaseQuickAdapter<?, ?>) detail.recyclerView.getAdapter();
        int xl = -1;
        for (int i = 0; i < projects.getData().size(); i++) {
            if ("XL".equals(((HospitalReportProjectBean) projects.getItem(i)).getCode())) xl = i;
        }
        projects.getOnItemClickListener().onItemClick(projects, detail.recyclerView, xl);
        Intent toReport = shadowOf(detail).getNextStartedActivity();
        assertEquals(HospitalMentalReportActivity.class.getName(), toReport.getComponent().getClassName());

        HospitalMentalReportActivity report = Robolectric.buildActivity(HospitalMentalReportActivity.class, toReport).setup().get();
        idleUntil(() -> report.cl_content.getVisibility() == View.VISIBLE);
        assertEquals("12", report.tv_total_score.getText().toString());
        assertEquals("正常", report.tv_total_status.getText().toString());
        assertEquals(2, report.ll_factors.getChildCount());
    }

    /** An exam id the server does not know shows the error view with the server's message. */
    @Test
    public void unknownExamShowsError() throws Exception {
        DeviceTestSupport.login();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("id", "nope");
        Intent intent = new Intent().putExtra("bundle", bundle);
        HospitalReportDetailActivity detail = Robolectric.buildActivity(HospitalReportDetailActivity.class,
                intent.setClassName("com.lorlaro.sport", HospitalReportDetailActivity.class.getName())).setup().get();
        idleUntil(() -> detail.ll_error.getVisibility() == View.VISIBLE);
        assertEquals("体检报告不存在", detail.tv_error.getText().toString());
    }
}
