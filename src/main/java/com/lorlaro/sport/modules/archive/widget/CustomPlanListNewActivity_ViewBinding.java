/*
 * Binds the activity's annotated view fields by finding each id in a root view and assigning the
 * matching view to the package-visible field. unbind clears those fields once. The one-argument
 * constructor uses the window's decor view as the root, so it needs the content view to be set
 * already. A required view that is absent makes the lookup fail.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.views.RoundTextView;

public class CustomPlanListNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CustomPlanListNewActivity target;

  public CustomPlanListNewActivity_ViewBinding(CustomPlanListNewActivity target) {
    // The decor view contains the layout set by setContentView, so every id below must exist in
    // that layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomPlanListNewActivity_ViewBinding(CustomPlanListNewActivity target, View source) {
    this.target = target;

    // Each id and type match the field's @BindView annotation, and the description string names
    // the field in lookup errors.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
    target.tv_plan_day = Utils.findRequiredViewAsType(source, R.id.tv_plan_day, "field 'tv_plan_day'", TextView.class);
    target.tv_bilian = Utils.findRequiredViewAsType(source, R.id.tv_bilian, "field 'tv_bilian'", TextView.class);
    target.tv_bmi_detection = Utils.findRequiredViewAsType(source, R.id.tv_bmi_detection, "field 'tv_bmi_detection'", RoundTextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    CustomPlanListNewActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the activity from keeping its views reachable after unbinding.
    target.view_status = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.iv_back = null;
    target.tv_plan_name = null;
    target.tv_plan_day = null;
    target.tv_bilian = null;
    target.tv_bmi_detection = null;
    target.tv_start = null;
  }
}
