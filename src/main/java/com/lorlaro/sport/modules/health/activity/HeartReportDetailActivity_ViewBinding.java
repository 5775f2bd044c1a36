/*
 * Binds each annotated view field of HeartReportDetailActivity to the view with the matching id,
 * and clears every field again in unbind. findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, so a layout mismatch fails at bind time rather than on later use.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class HeartReportDetailActivity_ViewBinding implements Unbinder {
  private HeartReportDetailActivity target;

  public HeartReportDetailActivity_ViewBinding(HeartReportDetailActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HeartReportDetailActivity_ViewBinding(HeartReportDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartReportDetailActivity target = this.target;
    // Because target is nulled, unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llIndicator = null;
    target.tabLayout = null;
    target.ll_error = null;
    target.tv_error = null;
    target.tv_refresh = null;
  }
}
