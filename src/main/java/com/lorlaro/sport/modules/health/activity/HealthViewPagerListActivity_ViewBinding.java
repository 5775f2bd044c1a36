/*
 * Binds the pager, tab indicator and toolbar title of HealthViewPagerListActivity to views found
 * by id. When no source view is given it searches the decor view of the activity's window. Each
 * lookup is required and typed, and unbind sets all three fields back to null.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class HealthViewPagerListActivity_ViewBinding implements Unbinder {
  private HealthViewPagerListActivity target;

  public HealthViewPagerListActivity_ViewBinding(HealthViewPagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthViewPagerListActivity_ViewBinding(HealthViewPagerListActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthViewPagerListActivity target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTablayout = null;
    target.toolbar_title = null;
  }
}
