/*
 * Fills ZiXunViewPagerActivity's tab strip and pager fields by looking up their ids under a root
 * view, and clears them again on unbind.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class ZiXunViewPagerActivity_ViewBinding implements Unbinder {
  private ZiXunViewPagerActivity target;

  public ZiXunViewPagerActivity_ViewBinding(ZiXunViewPagerActivity target) {
    // With no root view given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZiXunViewPagerActivity_ViewBinding(ZiXunViewPagerActivity target, View source) {
    this.target = target;

    // The lookup throws if no view with this id exists or it is not of the requested type. The
    // quoted field name appears in that error.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZiXunViewPagerActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
  }
}
