/*
 * Looks up the app bar, tab indicator and view pager of HealthBaikeListActivity in a view tree,
 * stores them in the activity's fields, and clears them on unbind. Each lookup is required, so a
 * missing id or a wrong view type fails while binding rather than later.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;

public class HealthBaikeListActivity_ViewBinding implements Unbinder {
  private HealthBaikeListActivity target;

  public HealthBaikeListActivity_ViewBinding(HealthBaikeListActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HealthBaikeListActivity_ViewBinding(HealthBaikeListActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HealthBaikeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
