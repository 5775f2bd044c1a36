/*
 * Binds the activity's pager and tab strip views to its fields, and clears them again on unbind.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class MyPhysicalTrainingViewPagerActivity_ViewBinding implements Unbinder {
  private MyPhysicalTrainingViewPagerActivity target;

  public MyPhysicalTrainingViewPagerActivity_ViewBinding(
      MyPhysicalTrainingViewPagerActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyPhysicalTrainingViewPagerActivity_ViewBinding(
      MyPhysicalTrainingViewPagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails right at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MyPhysicalTrainingViewPagerActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer holds
    // the activity.
    this.target = null;

    target.mViewPager = null;
    target.mTablayout = null;
  }
}
