/*
 * Binds the score activity's app bar, tab indicator and pager from its view tree and releases them
 * on unbind. Each lookup requires the id to exist and the view to be of the given class.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;

public class AcademicRecordsViewPagerActivity_ViewBinding implements Unbinder {
  private AcademicRecordsViewPagerActivity target;

  /**
   * Searches the window's decor view, so it must run after setContentView has placed the layout.
   */
  public AcademicRecordsViewPagerActivity_ViewBinding(AcademicRecordsViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcademicRecordsViewPagerActivity_ViewBinding(AcademicRecordsViewPagerActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AcademicRecordsViewPagerActivity target = this.target;
    // Throws on a second unbind because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
