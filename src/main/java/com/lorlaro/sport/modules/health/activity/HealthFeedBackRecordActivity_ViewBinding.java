/*
 * Binds the tab strip and pager of HealthFeedBackRecordActivity into its fields, looking them up
 * by id under the given root or the window decor view. unbind nulls them, and a second unbind
 * throws.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class HealthFeedBackRecordActivity_ViewBinding implements Unbinder {
  private HealthFeedBackRecordActivity target;

  public HealthFeedBackRecordActivity_ViewBinding(HealthFeedBackRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthFeedBackRecordActivity_ViewBinding(HealthFeedBackRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so both fields are
    // non-null once the constructor returns.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HealthFeedBackRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpage = null;
  }
}
