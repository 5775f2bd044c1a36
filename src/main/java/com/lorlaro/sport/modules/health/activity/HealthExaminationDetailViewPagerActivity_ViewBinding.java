/*
 * Binds the activity's review_viewpager into its reviewViewPager field and clears it on unbind.
 * When only the activity is given, the window decor view is the root.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HealthExaminationDetailViewPagerActivity_ViewBinding implements Unbinder {
  private HealthExaminationDetailViewPagerActivity target;

  public HealthExaminationDetailViewPagerActivity_ViewBinding(
      HealthExaminationDetailViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthExaminationDetailViewPagerActivity_ViewBinding(
      HealthExaminationDetailViewPagerActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a ViewPager, so a layout
    // mismatch shows up at bind time.
    target.reviewViewPager = Utils.findRequiredViewAsType(source, R.id.review_viewpager, "field 'reviewViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HealthExaminationDetailViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewViewPager = null;
  }
}
