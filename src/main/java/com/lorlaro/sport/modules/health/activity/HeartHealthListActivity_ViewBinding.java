/*
 * Attaches the header text, pager, tab indicator and indicator container of a
 * HeartHealthListActivity to its fields, and clears them on unbind. Views are looked up under
 * either a given root or the activity's window decor view.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class HeartHealthListActivity_ViewBinding implements Unbinder {
  private HeartHealthListActivity target;

  @UiThread
  public HeartHealthListActivity_ViewBinding(HeartHealthListActivity target) {
    // With no root given, the whole window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartHealthListActivity_ViewBinding(HeartHealthListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an exception naming
    // the field, before the activity uses it.
    target.tvMyValue = Utils.findRequiredViewAsType(source, R.id.tv_my_value, "field 'tvMyValue'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeartHealthListActivity target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind call
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyValue = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.llIndicator = null;
  }
}
