/*
 * Looks up AssessmentVideoGuideViewPagerActivity's tab strip and pager under a root view and
 * stores them in its fields; with no root given, the activity window's decor view is searched.
 * unbind clears both fields and may run only once.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class AssessmentVideoGuideViewPagerActivity_ViewBinding implements Unbinder {
  private AssessmentVideoGuideViewPagerActivity target;

  @UiThread
  public AssessmentVideoGuideViewPagerActivity_ViewBinding(AssessmentVideoGuideViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentVideoGuideViewPagerActivity_ViewBinding(AssessmentVideoGuideViewPagerActivity target,
      View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    // If either view is missing from the layout or has another type, binding throws instead of
    // leaving a null field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentVideoGuideViewPagerActivity target = this.target;
    // Called twice, unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
  }
}
