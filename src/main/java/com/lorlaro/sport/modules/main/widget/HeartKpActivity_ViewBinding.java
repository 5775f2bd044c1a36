/*
 * Looks up tabLayout, llIndicator and viewPager by id in a source view and nulls them on unbind.
 * The one-argument constructor uses the window's decor view as the source. Each lookup fails at
 * bind time if the id is missing or the view has a different class.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class HeartKpActivity_ViewBinding implements Unbinder {
  private HeartKpActivity target;

  public HeartKpActivity_ViewBinding(HeartKpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeartKpActivity_ViewBinding(HeartKpActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HeartKpActivity target = this.target;
    // Only the first unbind succeeds; a repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second call fails at the check above.
    this.target = null;

    target.tabLayout = null;
    target.llIndicator = null;
    target.viewPager = null;
  }
}
