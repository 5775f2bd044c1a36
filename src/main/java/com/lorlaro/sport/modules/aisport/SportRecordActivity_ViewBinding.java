/*
 * Butter Knife view binding for SportRecordActivity. The constructors look up the pager, tab strip
 * and indicator layout under a root view and store them in the activity's fields. unbind clears
 * those fields and may be called only once per binding.
 */
package com.lorlaro.sport.modules.aisport;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class SportRecordActivity_ViewBinding implements Unbinder {
  private SportRecordActivity target;

  public SportRecordActivity_ViewBinding(SportRecordActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SportRecordActivity_ViewBinding(SportRecordActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different type, rather than
    // leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportRecordActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.llIndicator = null;
  }
}
