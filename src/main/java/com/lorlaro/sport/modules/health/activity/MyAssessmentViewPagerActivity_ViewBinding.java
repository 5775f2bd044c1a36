package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

/**
 * Binds the tab indicator and the pager to the activity. unbind sets both back to null.
 */
public class MyAssessmentViewPagerActivity_ViewBinding implements Unbinder {
  private MyAssessmentViewPagerActivity target;

  public MyAssessmentViewPagerActivity_ViewBinding(MyAssessmentViewPagerActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyAssessmentViewPagerActivity_ViewBinding(MyAssessmentViewPagerActivity target,
      View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAssessmentViewPagerActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.view_pager = null;
  }
}
