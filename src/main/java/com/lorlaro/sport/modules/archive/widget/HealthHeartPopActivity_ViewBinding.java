/*
 * Binds four views of HealthHeartPopActivity (tab indicator, pager, background frame and pop-up
 * panel) by id, and unbind() nulls all of them. Each lookup is required, so a layout missing any
 * of these ids fails at bind time rather than later with a null field.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class HealthHeartPopActivity_ViewBinding implements Unbinder {
  private HealthHeartPopActivity target;

  public HealthHeartPopActivity_ViewBinding(HealthHeartPopActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HealthHeartPopActivity_ViewBinding(HealthHeartPopActivity target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    // The id rl_pop is declared as a LinearLayout here, so the view in the layout must be one or
    // the cast fails.
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthHeartPopActivity target = this.target;
    // unbind() can run once; after that target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.viewpager = null;
    target.fl_bg = null;
    target.rl_pop = null;
  }
}
