/*
 * Fills the activity's annotated view fields from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument one resolves
 * each id with findRequiredViewAsType, which throws if a view is missing or has another type.
 * unbind nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package com.lorlaro.sport.modules.monitor.toothbrush;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;

public class ToothBrushActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * released.
   */
  private ToothBrushActivity target;

  public ToothBrushActivity_ViewBinding(ToothBrushActivity target) {
    // The decor view is the window's root, so an id found anywhere in the window's layout can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  public ToothBrushActivity_ViewBinding(ToothBrushActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.tv_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_info_tip, "field 'tv_info_tip'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ScrollView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_week_time_tip = Utils.findRequiredViewAsType(source, R.id.iv_week_time_tip, "field 'iv_week_time_tip'", ImageView.class);
    target.rv_week_time = Utils.findRequiredViewAsType(source, R.id.rv_week_time, "field 'rv_week_time'", RecyclerView.class);
    target.rv_legend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rv_legend'", RecyclerView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_last_fraction = Utils.findRequiredViewAsType(source, R.id.tv_last_fraction, "field 'tv_last_fraction'", TextView.class);
    target.tv_last_info = Utils.findRequiredViewAsType(source, R.id.tv_last_info, "field 'tv_last_info'", TextView.class);
    target.tv_week_fraction = Utils.findRequiredViewAsType(source, R.id.tv_week_fraction, "field 'tv_week_fraction'", TextView.class);
  }

  @Override
  public void unbind() {
    ToothBrushActivity target = this.target;
    // Guards against unbinding twice, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, callbacks in the activity see null views; the scroll listener
    // checks swipe_layout for null for this reason.
    target.toolbar_title = null;
    target.swipe_layout = null;
    target.tv_info_tip = null;
    target.tv_refresh = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.cl_content = null;
    target.tv_time = null;
    target.iv_week_time_tip = null;
    target.rv_week_time = null;
    target.rv_legend = null;
    target.tv_duration = null;
    target.tv_last_fraction = null;
    target.tv_last_info = null;
    target.tv_week_fraction = null;
  }
}
