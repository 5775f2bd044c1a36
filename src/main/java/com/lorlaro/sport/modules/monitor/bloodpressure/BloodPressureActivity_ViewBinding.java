/*
 * Connects each view field of BloodPressureActivity to the view with the matching id, and clears
 * the fields again. The two-argument constructor looks up every view under source and assigns it
 * straight to the activity's package-visible field. The one-argument constructor uses the window's
 * decor view as source, so it only works once the content view has been set. unbind nulls the same
 * fields, so each @BindView field in the activity needs a matching line in both places.
 */
package com.lorlaro.sport.modules.monitor.bloodpressure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.device.view.BloodPressureReportChart;

public class BloodPressureActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private BloodPressureActivity target;

  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    // The decor view is the root of the whole window, so every id added by setContentView can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureActivity_ViewBinding(BloodPressureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.tv_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_info_tip, "field 'tv_info_tip'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    // cl_content must be a ScrollView here, which matches the field type that the activity's
    // scroll listener relies on.
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ScrollView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.bloodpressure_chart = Utils.findRequiredViewAsType(source, R.id.bloodpressure_chart, "field 'bloodpressure_chart'", BloodPressureReportChart.class);
    target.iv_bloodpressure_nodata = Utils.findRequiredViewAsType(source, R.id.iv_bloodpressure_nodata, "field 'iv_bloodpressure_nodata'", ImageView.class);
    target.rl_bloodpressure_chart = Utils.findRequiredViewAsType(source, R.id.rl_bloodpressure_chart, "field 'rl_bloodpressure_chart'", RelativeLayout.class);
    target.rv_legend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rv_legend'", RecyclerView.class);
    target.tv_ssy_value = Utils.findRequiredViewAsType(source, R.id.tv_ssy_value, "field 'tv_ssy_value'", TextView.class);
    target.tv_ssy_desc = Utils.findRequiredViewAsType(source, R.id.tv_ssy_desc, "field 'tv_ssy_desc'", TextView.class);
    target.tv_szy_value = Utils.findRequiredViewAsType(source, R.id.tv_szy_value, "field 'tv_szy_value'", TextView.class);
    target.tv_avg_ssy = Utils.findRequiredViewAsType(source, R.id.tv_avg_ssy, "field 'tv_avg_ssy'", TextView.class);
    target.tv_avg_szy = Utils.findRequiredViewAsType(source, R.id.tv_avg_szy, "field 'tv_avg_szy'", TextView.class);
    target.tv_max_ssy = Utils.findRequiredViewAsType(source, R.id.tv_max_ssy, "field 'tv_max_ssy'", TextView.class);
    target.tv_max_szy = Utils.findRequiredViewAsType(source, R.id.tv_max_szy, "field 'tv_max_szy'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodPressureActivity target = this.target;
    // A second call to unbind finds target null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not use its view fields, because each one is now
    // null.
    target.toolbar_title = null;
    target.swipe_layout = null;
    target.tv_info_tip = null;
    target.tv_refresh = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.cl_content = null;
    target.tv_time = null;
    target.bloodpressure_chart = null;
    target.iv_bloodpressure_nodata = null;
    target.rl_bloodpressure_chart = null;
    target.rv_legend = null;
    target.tv_ssy_value = null;
    target.tv_ssy_desc = null;
    target.tv_szy_value = null;
    target.tv_avg_ssy = null;
    target.tv_avg_szy = null;
    target.tv_max_ssy = null;
    target.tv_max_szy = null;
  }
}
