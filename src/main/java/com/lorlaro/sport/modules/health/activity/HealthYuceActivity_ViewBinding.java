/*
 * Binds the views of HealthYuceActivity by id and releases them again. The constructor finds each
 * view under the root and stores it in the matching field of the activity. unbind later sets those
 * same fields to null. It can succeed only once per binding, because it clears target first and
 * throws when target is already null.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.DoubleCircleView;
import com.lorlaro.sport.common.views.FlowLayout;

public class HealthYuceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; non-null exactly until unbind runs, so it also serves as the
   * already-unbound flag.
   */
  private HealthYuceActivity target;

  /**
   * Uses the window's decor view as root, so the content view must already be set or the required
   * lookups below fail.
   */
  public HealthYuceActivity_ViewBinding(HealthYuceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws when the id is missing or the
   * view has another type, and the quoted field name appears in that error message.
   */
  public HealthYuceActivity_ViewBinding(HealthYuceActivity target, View source) {
    this.target = target;

    // Every field is set independently from its own id, and the quoted text names the field being
    // assigned, so a failing lookup points at the exact field.
    target.feipang_circle_cur = Utils.findRequiredViewAsType(source, R.id.feipang_circle_cur, "field 'feipang_circle_cur'", DoubleCircleView.class);
    target.feipang_tv_cur = Utils.findRequiredViewAsType(source, R.id.feipang_tv_cur, "field 'feipang_tv_cur'", TextView.class);
    target.feipang_circle_next = Utils.findRequiredViewAsType(source, R.id.feipang_circle_next, "field 'feipang_circle_next'", DoubleCircleView.class);
    target.feipang_tv_next = Utils.findRequiredViewAsType(source, R.id.feipang_tv_next, "field 'feipang_tv_next'", TextView.class);
    target.feipang_flow_layout = Utils.findRequiredViewAsType(source, R.id.feipang_flow_layout, "field 'feipang_flow_layout'", FlowLayout.class);
    target.shengao_circle_cur = Utils.findRequiredViewAsType(source, R.id.shengao_circle_cur, "field 'shengao_circle_cur'", DoubleCircleView.class);
    target.shengao_tv_cur = Utils.findRequiredViewAsType(source, R.id.shengao_tv_cur, "field 'shengao_tv_cur'", TextView.class);
    target.shengao_circle_next = Utils.findRequiredViewAsType(source, R.id.shengao_circle_next, "field 'shengao_circle_next'", DoubleCircleView.class);
    target.shengao_tv_next = Utils.findRequiredViewAsType(source, R.id.shengao_tv_next, "field 'shengao_tv_next'", TextView.class);
    target.shengao_flow_layout = Utils.findRequiredViewAsType(source, R.id.shengao_flow_layout, "field 'shengao_flow_layout'", FlowLayout.class);
    target.left_circle_cur = Utils.findRequiredViewAsType(source, R.id.left_circle_cur, "field 'left_circle_cur'", DoubleCircleView.class);
    target.left_tv_cur = Utils.findRequiredViewAsType(source, R.id.left_tv_cur, "field 'left_tv_cur'", TextView.class);
    target.left_circle_next = Utils.findRequiredViewAsType(source, R.id.left_circle_next, "field 'left_circle_next'", DoubleCircleView.class);
    target.left_tv_next = Utils.findRequiredViewAsType(source, R.id.left_tv_next, "field 'left_tv_next'", TextView.class);
    target.right_circle_cur = Utils.findRequiredViewAsType(source, R.id.right_circle_cur, "field 'right_circle_cur'", DoubleCircleView.class);
    target.right_tv_cur = Utils.findRequiredViewAsType(source, R.id.right_tv_cur, "field 'right_tv_cur'", TextView.class);
    target.right_circle_next = Utils.findRequiredViewAsType(source, R.id.right_circle_next, "field 'right_circle_next'", DoubleCircleView.class);
    target.right_tv_next = Utils.findRequiredViewAsType(source, R.id.right_tv_next, "field 'right_tv_next'", TextView.class);
    target.right_flow_layout = Utils.findRequiredViewAsType(source, R.id.right_flow_layout, "field 'right_flow_layout'", FlowLayout.class);
    // ll_peipang and the containers after it are the ones the activity toggles per matching label;
    // each comes from the id of the same name.
    target.ll_peipang = Utils.findRequiredViewAsType(source, R.id.ll_peipang, "field 'll_peipang'", LinearLayout.class);
    target.ll_shengao = Utils.findRequiredViewAsType(source, R.id.ll_shengao, "field 'll_shengao'", LinearLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.ll_yuce = Utils.findRequiredViewAsType(source, R.id.ll_yuce, "field 'll_yuce'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local, and this.target is cleared before the fields are nulled, so a second call
    // reaches the throw instead of clearing again.
    HealthYuceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references releases the views from the activity object; any read of these
    // fields after unbind sees null.
    target.feipang_circle_cur = null;
    target.feipang_tv_cur = null;
    target.feipang_circle_next = null;
    target.feipang_tv_next = null;
    target.feipang_flow_layout = null;
    target.shengao_circle_cur = null;
    target.shengao_tv_cur = null;
    target.shengao_circle_next = null;
    target.shengao_tv_next = null;
    target.shengao_flow_layout = null;
    target.left_circle_cur = null;
    target.left_tv_cur = null;
    target.left_circle_next = null;
    target.left_tv_next = null;
    target.right_circle_cur = null;
    target.right_tv_cur = null;
    target.right_circle_next = null;
    target.right_tv_next = null;
    target.right_flow_layout = null;
    target.ll_peipang = null;
    target.ll_shengao = null;
    target.ll_left = null;
    target.ll_right = null;
    target.ll_yuce = null;
    target.ll_empty = null;
  }
}
