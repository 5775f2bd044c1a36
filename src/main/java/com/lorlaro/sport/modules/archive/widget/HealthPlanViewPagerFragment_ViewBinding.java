/*
 * ButterKnife binding that fills HealthPlanViewPagerFragment's three view fields from a root view,
 * then clears them on unbind. Because of the clearing, the fragment's event handlers check
 * view_pager for null.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.views.NoScrollViewPager;

public class HealthPlanViewPagerFragment_ViewBinding implements Unbinder {
  private HealthPlanViewPagerFragment target;

  public HealthPlanViewPagerFragment_ViewBinding(HealthPlanViewPagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so binding fails at once.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    HealthPlanViewPagerFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.view_pager = null;
    target.tab_layout = null;
  }
}
