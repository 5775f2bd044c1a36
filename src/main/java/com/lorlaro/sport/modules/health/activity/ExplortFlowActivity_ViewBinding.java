/*
 * Copies eight views of ExplortFlowActivity's layout into the activity's fields and later clears
 * them again. The one-argument constructor uses the window's decor view as the search root and
 * passes it to the two-argument constructor, which looks up each id. unbind releases the same
 * eight fields and can run only once per binding.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class ExplortFlowActivity_ViewBinding implements Unbinder {
  private ExplortFlowActivity target;

  public ExplortFlowActivity_ViewBinding(ExplortFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field when the id is missing under source or the
   * view is not of the requested type, so the layout must hold all eight ids.
   */
  public ExplortFlowActivity_ViewBinding(ExplortFlowActivity target, View source) {
    this.target = target;

    target.fl_right = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'fl_right'", LinearLayout.class);
    target.fl_left = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'fl_left'", LinearLayout.class);
    target.touch_right = Utils.findRequiredViewAsType(source, R.id.touch_right, "field 'touch_right'", ImageView.class);
    target.touch_left = Utils.findRequiredViewAsType(source, R.id.touch_left, "field 'touch_left'", ImageView.class);
    target.iv_close_left = Utils.findRequiredViewAsType(source, R.id.iv_close_left, "field 'iv_close_left'", ImageView.class);
    target.iv_close_right = Utils.findRequiredViewAsType(source, R.id.iv_close_right, "field 'iv_close_right'", ImageView.class);
    target.tv_name_left = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tv_name_left'", TextView.class);
    target.tv_name_right = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tv_name_right'", TextView.class);
  }

  @Override
  public void unbind() {
    ExplortFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails the check above and throws instead of
    // nulling the fields again.
    this.target = null;

    target.fl_right = null;
    target.fl_left = null;
    target.touch_right = null;
    target.touch_left = null;
    target.iv_close_left = null;
    target.iv_close_right = null;
    target.tv_name_left = null;
    target.tv_name_right = null;
  }
}
