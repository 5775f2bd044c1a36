/*
 * Binds the fourteen views used by ResetCustomPlanDataActivity into its fields and clears them
 * again on unbind(). All four measurement panels and their inputs are looked up regardless of
 * which one the activity later shows, so the layout must contain every id listed here. The
 * constructor must run after the content view is set, and unbind() may be called only once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.RulerIntFHLTableView;
import com.lorlaro.sport.common.views.RulerIntScaleTableView;
import com.lorlaro.sport.common.views.widget.SelectCMWheelView;
import com.lorlaro.sport.common.views.widget.SelectMinWheelView;

public class ResetCustomPlanDataActivity_ViewBinding implements Unbinder {
  private ResetCustomPlanDataActivity target;

  /**
   * Uses the window's decor view as the root, so toolbar_title and the panel views are all found
   * from that single root.
   */
  public ResetCustomPlanDataActivity_ViewBinding(ResetCustomPlanDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetCustomPlanDataActivity_ViewBinding(ResetCustomPlanDataActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // class. The activity therefore never sees a null bound field after construction succeeds.
    target.edit_height = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'edit_height'", EditText.class);
    target.edit_weight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'edit_weight'", EditText.class);
    target.edit_fhl = Utils.findRequiredViewAsType(source, R.id.edit_fhl, "field 'edit_fhl'", EditText.class);
    target.ruler_fhl = Utils.findRequiredViewAsType(source, R.id.ruler_fhl, "field 'ruler_fhl'", RulerIntFHLTableView.class);
    target.select_cm = Utils.findRequiredViewAsType(source, R.id.select_cm, "field 'select_cm'", SelectCMWheelView.class);
    target.select_min = Utils.findRequiredViewAsType(source, R.id.select_min, "field 'select_min'", SelectMinWheelView.class);
    target.ruler_height = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'ruler_height'", RulerIntScaleTableView.class);
    target.ruler_weight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'ruler_weight'", RulerIntScaleTableView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", RoundTextView.class);
    target.rl_bmi = Utils.findRequiredViewAsType(source, R.id.rl_bmi, "field 'rl_bmi'", RelativeLayout.class);
    target.rl_fhl = Utils.findRequiredViewAsType(source, R.id.rl_fhl, "field 'rl_fhl'", RelativeLayout.class);
    target.rl_qianqu = Utils.findRequiredViewAsType(source, R.id.rl_qianqu, "field 'rl_qianqu'", RelativeLayout.class);
    target.rl_50_m = Utils.findRequiredViewAsType(source, R.id.rl_50_m, "field 'rl_50_m'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetCustomPlanDataActivity target = this.target;
    // Clearing is one-shot: target is nulled first, so a repeat call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor so the activity keeps no view references.
    // Keep both lists in step when adding a view.
    target.edit_height = null;
    target.edit_weight = null;
    target.edit_fhl = null;
    target.ruler_fhl = null;
    target.select_cm = null;
    target.select_min = null;
    target.ruler_height = null;
    target.ruler_weight = null;
    target.tv_confirm = null;
    target.rl_bmi = null;
    target.rl_fhl = null;
    target.rl_qianqu = null;
    target.rl_50_m = null;
    target.toolbar_title = null;
  }
}
