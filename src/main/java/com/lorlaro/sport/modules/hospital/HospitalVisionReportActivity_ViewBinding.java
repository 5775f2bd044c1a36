/*
 * Binds the views of the vision report activity's layout to the activity's fields and releases
 * them again. The two-argument constructor looks up each id in the given view tree, checks its
 * type and assigns it straight into the target's fields, so those fields must be reachable from
 * this package. The one-argument constructor searches the window's decor view, so it can only
 * succeed once the activity's content view is in place. unbind() nulls each field the constructor
 * set and clears the stored target, and it can be called only once per instance.
 */
package com.lorlaro.sport.modules.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.device.view.DeviceMultiLineChart;
import com.lorlaro.sport.common.views.DashedLineView;

/**
 * As a Butterknife Unbinder, an instance is the handle whose unbind() reverses the assignments
 * made by its constructor.
 */
public class HospitalVisionReportActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind(); a null value here is how unbind() detects that the
   * bindings were already cleared.
   */
  private HospitalVisionReportActivity target;

  public HospitalVisionReportActivity_ViewBinding(HospitalVisionReportActivity target) {
    // Delegates with the window's decor view as the search root, so every id below must exist
    // somewhere in the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is missing from
   * source or the view found is not of the given class, so a layout change that drops or retypes
   * any of these views fails here at bind time instead of leaving a null field.
   */
  public HospitalVisionReportActivity_ViewBinding(HospitalVisionReportActivity target, View source) {
    this.target = target;

    // Lookups run one after another, so a failure partway leaves the earlier fields assigned and
    // the later ones untouched.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ScrollView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_abnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tv_abnormal'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_vision_head = Utils.findRequiredViewAsType(source, R.id.ll_vision_head, "field 'll_vision_head'", LinearLayout.class);
    target.ll_head_vision_simple = Utils.findRequiredViewAsType(source, R.id.ll_head_vision_simple, "field 'll_head_vision_simple'", LinearLayout.class);
    target.ll_head_refraction = Utils.findRequiredViewAsType(source, R.id.ll_head_refraction, "field 'll_head_refraction'", LinearLayout.class);
    target.tv_head_right_label = Utils.findRequiredViewAsType(source, R.id.tv_head_right_label, "field 'tv_head_right_label'", TextView.class);
    target.tv_head_left_label = Utils.findRequiredViewAsType(source, R.id.tv_head_left_label, "field 'tv_head_left_label'", TextView.class);
    target.ll_head_center_bmi = Utils.findRequiredViewAsType(source, R.id.ll_head_center_bmi, "field 'll_head_center_bmi'", LinearLayout.class);
    target.tv_head_center_bmi = Utils.findRequiredViewAsType(source, R.id.tv_head_center_bmi, "field 'tv_head_center_bmi'", TextView.class);
    target.tv_head_center_bmi_desc = Utils.findRequiredViewAsType(source, R.id.tv_head_center_bmi_desc, "field 'tv_head_center_bmi_desc'", TextView.class);
    target.head_divider = Utils.findRequiredViewAsType(source, R.id.head_divider, "field 'head_divider'", DashedLineView.class);
    target.tv_lysl_left_value = Utils.findRequiredViewAsType(source, R.id.tv_lysl_left_value, "field 'tv_lysl_left_value'", TextView.class);
    target.tv_lysl_left_desc = Utils.findRequiredViewAsType(source, R.id.tv_lysl_left_desc, "field 'tv_lysl_left_desc'", TextView.class);
    target.tv_lysl_right_value = Utils.findRequiredViewAsType(source, R.id.tv_lysl_right_value, "field 'tv_lysl_right_value'", TextView.class);
    target.tv_lysl_right_desc = Utils.findRequiredViewAsType(source, R.id.tv_lysl_right_desc, "field 'tv_lysl_right_desc'", TextView.class);
    target.tv_right_qiujing = Utils.findRequiredViewAsType(source, R.id.tv_right_qiujing, "field 'tv_right_qiujing'", TextView.class);
    target.tv_right_zhujing = Utils.findRequiredViewAsType(source, R.id.tv_right_zhujing, "field 'tv_right_zhujing'", TextView.class);
    target.tv_right_zhouxiang = Utils.findRequiredViewAsType(source, R.id.tv_right_zhouxiang, "field 'tv_right_zhouxiang'", TextView.class);
    target.tv_left_qiujing = Utils.findRequiredViewAsType(source, R.id.tv_left_qiujing, "field 'tv_left_qiujing'", TextView.class);
    target.tv_left_zhujing = Utils.findRequiredViewAsType(source, R.id.tv_left_zhujing, "field 'tv_left_zhujing'", TextView.class);
    target.tv_left_zhouxiang = Utils.findRequiredViewAsType(source, R.id.tv_left_zhouxiang, "field 'tv_left_zhouxiang'", TextView.class);
    target.ll_chart_section = Utils.findRequiredViewAsType(source, R.id.ll_chart_section, "field 'll_chart_section'", LinearLayout.class);
    target.vision_chart = Utils.findRequiredViewAsType(source, R.id.vision_chart, "field 'vision_chart'", DeviceMultiLineChart.class);
    target.iv_chart_nodata = Utils.findRequiredViewAsType(source, R.id.iv_chart_nodata, "field 'iv_chart_nodata'", ImageView.class);
    target.tv_chart_legend_right = Utils.findRequiredViewAsType(source, R.id.tv_chart_legend_right, "field 'tv_chart_legend_right'", TextView.class);
    target.tv_chart_legend_left = Utils.findRequiredViewAsType(source, R.id.tv_chart_legend_left, "field 'tv_chart_legend_left'", TextView.class);
    // Uses the untyped lookup, so only the presence of this id is checked and any View subclass is
    // accepted.
    target.v_chart_legend_left_dot = Utils.findRequiredView(source, R.id.v_chart_legend_left_dot, "field 'v_chart_legend_left_dot'");
    target.tv_chart_unit = Utils.findRequiredViewAsType(source, R.id.tv_chart_unit, "field 'tv_chart_unit'", TextView.class);
    target.ll_suggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'll_suggestion'", LinearLayout.class);
    target.ll_suggestion_content = Utils.findRequiredViewAsType(source, R.id.ll_suggestion_content, "field 'll_suggestion_content'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.tv_history_col1 = Utils.findRequiredViewAsType(source, R.id.tv_history_col1, "field 'tv_history_col1'", TextView.class);
    target.tv_history_col2 = Utils.findRequiredViewAsType(source, R.id.tv_history_col2, "field 'tv_history_col2'", TextView.class);
    target.tv_history_col3 = Utils.findRequiredViewAsType(source, R.id.tv_history_col3, "field 'tv_history_col3'", TextView.class);
    target.tv_history_col4 = Utils.findRequiredViewAsType(source, R.id.tv_history_col4, "field 'tv_history_col4'", TextView.class);
    target.ll_history_rows = Utils.findRequiredViewAsType(source, R.id.ll_history_rows, "field 'll_history_rows'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HospitalVisionReportActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must call it at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; any code that reads
    // these fields after unbind() sees null.
    target.toolbar_title = null;
    target.cl_content = null;
    target.tv_refresh = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.tv_error = null;
    target.tv_abnormal = null;
    target.tv_project_name = null;
    target.tv_time = null;
    target.ll_vision_head = null;
    target.ll_head_vision_simple = null;
    target.ll_head_refraction = null;
    target.tv_head_right_label = null;
    target.tv_head_left_label = null;
    target.ll_head_center_bmi = null;
    target.tv_head_center_bmi = null;
    target.tv_head_center_bmi_desc = null;
    target.head_divider = null;
    target.tv_lysl_left_value = null;
    target.tv_lysl_left_desc = null;
    target.tv_lysl_right_value = null;
    target.tv_lysl_right_desc = null;
    target.tv_right_qiujing = null;
    target.tv_right_zhujing = null;
    target.tv_right_zhouxiang = null;
    target.tv_left_qiujing = null;
    target.tv_left_zhujing = null;
    target.tv_left_zhouxiang = null;
    target.ll_chart_section = null;
    target.vision_chart = null;
    target.iv_chart_nodata = null;
    target.tv_chart_legend_right = null;
    target.tv_chart_legend_left = null;
    target.v_chart_legend_left_dot = null;
    target.tv_chart_unit = null;
    target.ll_suggestion = null;
    target.ll_suggestion_content = null;
    target.ll_history = null;
    target.tv_history_col1 = null;
    target.tv_history_col2 = null;
    target.tv_history_col3 = null;
    target.tv_history_col4 = null;
    target.ll_history_rows = null;
    target.iv_icon = null;
  }
}
