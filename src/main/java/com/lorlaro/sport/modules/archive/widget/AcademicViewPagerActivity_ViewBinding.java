/*
 * Fills the activity's five view fields by looking up each id under a root view, then nulls them
 * again on unbind.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;

public class AcademicViewPagerActivity_ViewBinding implements Unbinder {
  private AcademicViewPagerActivity target;

  public AcademicViewPagerActivity_ViewBinding(AcademicViewPagerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AcademicViewPagerActivity_ViewBinding(AcademicViewPagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.iv_fliter = Utils.findRequiredViewAsType(source, R.id.iv_fliter, "field 'iv_fliter'", ImageView.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AcademicViewPagerActivity target = this.target;
    // Because target is nulled right below, a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.iv_fliter = null;
    target.rel_tool_bar = null;
  }
}
