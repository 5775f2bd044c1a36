/*
 * Connects StepActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or the view has a different type. unbind sets every field back to null, which is why
 * StepActivity checks step_view and swipe_layout for null before using them.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.StepArcView;
import com.lorlaro.sport.common.views.StepBarGraphView;

public class StepActivity_ViewBinding implements Unbinder {
  private StepActivity target;

  public StepActivity_ViewBinding(StepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepActivity_ViewBinding(StepActivity target, View source) {
    this.target = target;

    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    target.tv_step_detail = Utils.findRequiredViewAsType(source, R.id.tv_step_detail, "field 'tv_step_detail'", TextView.class);
    target.step_view = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'step_view'", StepArcView.class);
    target.step_bar_view = Utils.findRequiredViewAsType(source, R.id.step_bar_view, "field 'step_bar_view'", StepBarGraphView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    StepActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cal = null;
    target.tv_juli = null;
    target.tv_step_detail = null;
    target.step_view = null;
    target.step_bar_view = null;
    target.swipe_layout = null;
  }
}
