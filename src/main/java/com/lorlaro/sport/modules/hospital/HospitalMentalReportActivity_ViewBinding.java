/*
 * Wires the report activity's views to its fields and releases them again. The constructor looks
 * up each required id under a root view and writes the found view directly into a non-private
 * field of the activity, cast to that field's type. unbind later nulls every one of those fields.
 * Binding must happen after the activity's layout is in place. unbind may run only once per
 * binding, because the first call clears the target reference.
 */
package com.lorlaro.sport.modules.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.hospital.widget.HospitalMentalFactorChart;

/**
 * 心理报告详情页 ViewBinding。
 */
public class HospitalMentalReportActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled. unbind sets this to null, which marks the binding as
     * spent.
     */
    private HospitalMentalReportActivity target;

    public HospitalMentalReportActivity_ViewBinding(HospitalMentalReportActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the window are
        // found, the toolbar title included. If the content layout is not yet set, the first
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public HospitalMentalReportActivity_ViewBinding(HospitalMentalReportActivity target, View source) {
        // Each lookup below throws IllegalStateException naming the field when the id is absent
        // from source or the view is not of the requested class. A layout that drops or retypes
        // one of these ids therefore fails here rather than later in the activity.
        this.target = target;

        // 顶部 toolbar 标题
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // 内容容器
        target.cl_content = Utils.findRequiredView(source, R.id.cl_content, "field 'cl_content'");
        // 错误态刷新按钮
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
        // 加载态
        target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
        // 错误态
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);

        // 内容头部信息
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
        target.tv_abnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tv_abnormal'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);

        // 总分卡片
        target.fl_score_summary = Utils.findRequiredView(source, R.id.fl_score_summary, "field 'fl_score_summary'");
        target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
        target.tv_total_unit = Utils.findRequiredViewAsType(source, R.id.tv_total_unit, "field 'tv_total_unit'", TextView.class);
        target.tv_total_status = Utils.findRequiredViewAsType(source, R.id.tv_total_status, "field 'tv_total_status'", TextView.class);
        // The chart is cast to the custom HospitalMentalFactorChart type, so the layout must
        // declare that class for this id, not a plain View.
        target.factor_chart = Utils.findRequiredViewAsType(source, R.id.factor_chart, "field 'factor_chart'", HospitalMentalFactorChart.class);

        // 因子列表 + 基本信息
        target.ll_factors = Utils.findRequiredViewAsType(source, R.id.ll_factors, "field 'll_factors'", LinearLayout.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);

        // 评价 + 答题
        target.tv_conclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'tv_conclusion'", TextView.class);
        target.ll_answer_section = Utils.findRequiredViewAsType(source, R.id.ll_answer_section, "field 'll_answer_section'", LinearLayout.class);
        target.ll_answer_header = Utils.findRequiredViewAsType(source, R.id.ll_answer_header, "field 'll_answer_header'", LinearLayout.class);
        target.tv_answer_toggle = Utils.findRequiredViewAsType(source, R.id.tv_answer_toggle, "field 'tv_answer_toggle'", TextView.class);
        target.ll_answers = Utils.findRequiredViewAsType(source, R.id.ll_answers, "field 'll_answers'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HospitalMentalReportActivity target = this.target;
        if (target == null) {
            // A second call reaches this throw because the first call already nulled the target,
            // so double unbinding fails loudly instead of silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding drops its own reference to the activity
        // whatever happens next.
        this.target = null;

        // Nulling every field lets the views be collected while the activity object survives.
        // Activity code that reads these fields afterwards gets null.
        target.toolbar_title = null;
        target.cl_content = null;
        target.tv_refresh = null;
        target.ll_laoding = null;
        target.ll_error = null;
        target.tv_error = null;
        target.iv_icon = null;
        target.tv_project_name = null;
        target.tv_abnormal = null;
        target.tv_time = null;
        target.fl_score_summary = null;
        target.tv_total_score = null;
        target.tv_total_unit = null;
        target.tv_total_status = null;
        target.factor_chart = null;
        target.ll_factors = null;
        target.tv_start_time = null;
        target.tv_duration = null;
        target.tv_conclusion = null;
        target.ll_answer_section = null;
        target.ll_answer_header = null;
        target.tv_answer_toggle = null;
        target.ll_answers = null;
    }
}
