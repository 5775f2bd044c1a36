/*
 * Connects the vision report screen to its layout. A constructor looks up each required view id in
 * a root view and stores the view, with its expected type, in the matching field of the activity,
 * and unbind later releases all of them. The views are the toolbar title, a pull-to-refresh
 * container, loading, error and content panels, and two charts, each with an empty-data image. The
 * rest are a time label and a value plus a description for left and right under both the lysl and
 * djsl groups. Construct it after the layout is inflated, and call unbind at most once.
 */
package com.lorlaro.sport.modules.monitor.vision;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.device.view.VisionReportChart;

public class VisionReportActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind, so null here means the
   * bindings were already released.
   */
  private VisionReportActivity target;

  @UiThread
  public VisionReportActivity_ViewBinding(VisionReportActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisionReportActivity_ViewBinding(VisionReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name goes into that error so a bad layout is reported per field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.tv_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_info_tip, "field 'tv_info_tip'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ScrollView.class);
    // Both charts are bound as VisionReportChart, so the layout must declare that class at
    // lysl_chart and djsl_chart; a plain View there makes construction fail.
    target.lysl_chart = Utils.findRequiredViewAsType(source, R.id.lysl_chart, "field 'lysl_chart'", VisionReportChart.class);
    target.iv_lysl_nodata = Utils.findRequiredViewAsType(source, R.id.iv_lysl_nodata, "field 'iv_lysl_nodata'", ImageView.class);
    target.djsl_chart = Utils.findRequiredViewAsType(source, R.id.djsl_chart, "field 'djsl_chart'", VisionReportChart.class);
    target.iv_djsl_nodata = Utils.findRequiredViewAsType(source, R.id.iv_djsl_nodata, "field 'iv_djsl_nodata'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_lysl_left_value = Utils.findRequiredViewAsType(source, R.id.tv_lysl_left_value, "field 'tv_lysl_left_value'", TextView.class);
    target.tv_lysl_left_desc = Utils.findRequiredViewAsType(source, R.id.tv_lysl_left_desc, "field 'tv_lysl_left_desc'", TextView.class);
    target.tv_lysl_right_value = Utils.findRequiredViewAsType(source, R.id.tv_lysl_right_value, "field 'tv_lysl_right_value'", TextView.class);
    target.tv_lysl_right_desc = Utils.findRequiredViewAsType(source, R.id.tv_lysl_right_desc, "field 'tv_lysl_right_desc'", TextView.class);
    target.tv_djsl_left_value = Utils.findRequiredViewAsType(source, R.id.tv_djsl_left_value, "field 'tv_djsl_left_value'", TextView.class);
    target.tv_djsl_left_desc = Utils.findRequiredViewAsType(source, R.id.tv_djsl_left_desc, "field 'tv_djsl_left_desc'", TextView.class);
    target.tv_djsl_right_value = Utils.findRequiredViewAsType(source, R.id.tv_djsl_right_value, "field 'tv_djsl_right_value'", TextView.class);
    target.tv_djsl_right_desc = Utils.findRequiredViewAsType(source, R.id.tv_djsl_right_desc, "field 'tv_djsl_right_desc'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisionReportActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops referring to the activity.
    this.target = null;

    // After this, every bound field is null, so code that touches these views after unbind gets a
    // NullPointerException rather than a stale view.
    target.toolbar_title = null;
    target.swipe_layout = null;
    target.tv_info_tip = null;
    target.tv_refresh = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.cl_content = null;
    target.lysl_chart = null;
    target.iv_lysl_nodata = null;
    target.djsl_chart = null;
    target.iv_djsl_nodata = null;
    target.tv_time = null;
    target.tv_lysl_left_value = null;
    target.tv_lysl_left_desc = null;
    target.tv_lysl_right_value = null;
    target.tv_lysl_right_desc = null;
    target.tv_djsl_left_value = null;
    target.tv_djsl_left_desc = null;
    target.tv_djsl_right_value = null;
    target.tv_djsl_right_desc = null;
  }
}
