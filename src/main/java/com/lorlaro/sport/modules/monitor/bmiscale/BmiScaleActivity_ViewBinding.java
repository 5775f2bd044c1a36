/*
 * Connects each annotated view field of BmiScaleActivity to its view in the layout and later
 * releases them. The constructor finds every view by id under the source root and stores it in the
 * matching field. unbind clears all of them and drops the target. Calling unbind a second time
 * throws.
 */
package com.lorlaro.sport.modules.monitor.bmiscale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.device.view.DeviceWeightChart;
import com.lorlaro.sport.common.views.MyGridView;

public class BmiScaleActivity_ViewBinding implements Unbinder {
  private BmiScaleActivity target;

  /**
   * With no explicit root, the window's decor view is used, so lookups cover the activity's whole
   * content.
   */
  public BmiScaleActivity_ViewBinding(BmiScaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BmiScaleActivity_ViewBinding(BmiScaleActivity target, View source) {
    // The target is kept only so unbind can clear the same object's fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the source or the view is not of
    // the given class. The field description string names the field in that error, so a layout
    // change fails here rather than with a later NullPointerException.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.gv_weight = Utils.findRequiredViewAsType(source, R.id.gv_weight, "field 'gv_weight'", MyGridView.class);
    target.gv_bodyfat = Utils.findRequiredViewAsType(source, R.id.gv_bodyfat, "field 'gv_bodyfat'", MyGridView.class);
    target.tv_bmi_scale_tip = Utils.findRequiredViewAsType(source, R.id.tv_bmi_scale_tip, "field 'tv_bmi_scale_tip'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ScrollView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_bmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tv_bmi'", TextView.class);
    target.tv_body_fat = Utils.findRequiredViewAsType(source, R.id.tv_body_fat, "field 'tv_body_fat'", TextView.class);
    target.iv_body_fat_tip = Utils.findRequiredViewAsType(source, R.id.iv_body_fat_tip, "field 'iv_body_fat_tip'", ImageView.class);
    target.weight_chart = Utils.findRequiredViewAsType(source, R.id.weight_chart, "field 'weight_chart'", DeviceWeightChart.class);
    target.iv_weight_nodata = Utils.findRequiredViewAsType(source, R.id.iv_weight_nodata, "field 'iv_weight_nodata'", ImageView.class);
    target.bmi_chart = Utils.findRequiredViewAsType(source, R.id.bmi_chart, "field 'bmi_chart'", DeviceWeightChart.class);
    target.iv_bmi_nodata = Utils.findRequiredViewAsType(source, R.id.iv_bmi_nodata, "field 'iv_bmi_nodata'", ImageView.class);
    target.bodyfat_chart = Utils.findRequiredViewAsType(source, R.id.bodyfat_chart, "field 'bodyfat_chart'", DeviceWeightChart.class);
    target.iv_bodyfat_nodata = Utils.findRequiredViewAsType(source, R.id.iv_bodyfat_nodata, "field 'iv_bodyfat_nodata'", ImageView.class);
    target.tv_bmi2 = Utils.findRequiredViewAsType(source, R.id.tv_bmi2, "field 'tv_bmi2'", TextView.class);
    target.tv_body_fat2 = Utils.findRequiredViewAsType(source, R.id.tv_body_fat2, "field 'tv_body_fat2'", TextView.class);
    // swipe_layout is bound last but first in the activity's field order; the order does not
    // matter, because each lookup is independent.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.rl_zfl = Utils.findRequiredViewAsType(source, R.id.rl_zfl, "field 'rl_zfl'", RelativeLayout.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.ll_height = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'll_height'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so this.target can be cleared before the fields are reset.
    BmiScaleActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that runs later and touches these fields sees
    // null. The null checks on cl_content and swipe_layout in initEvent's scroll listener cover
    // that case; the other uses have no such checks.
    target.toolbar_title = null;
    target.gv_weight = null;
    target.gv_bodyfat = null;
    target.tv_bmi_scale_tip = null;
    target.tv_refresh = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.cl_content = null;
    target.tv_time = null;
    target.tv_weight = null;
    target.tv_bmi = null;
    target.tv_body_fat = null;
    target.iv_body_fat_tip = null;
    target.weight_chart = null;
    target.iv_weight_nodata = null;
    target.bmi_chart = null;
    target.iv_bmi_nodata = null;
    target.bodyfat_chart = null;
    target.iv_bodyfat_nodata = null;
    target.tv_bmi2 = null;
    target.tv_body_fat2 = null;
    target.swipe_layout = null;
    target.rl_zfl = null;
    target.tv_height = null;
    target.ll_height = null;
  }
}
