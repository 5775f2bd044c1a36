/*
 * Finds the eleven views CustomPlanListActivity uses by resource id and assigns them to its
 * fields, and unbind sets those fields back to null so the activity no longer holds them. One
 * instance binds one activity and can be unbound only once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.views.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;

public class CustomPlanListActivity_ViewBinding implements Unbinder {
  private CustomPlanListActivity target;

  /**
   * Uses the activity's window decor view as the search root for every id.
   */
  public CustomPlanListActivity_ViewBinding(CustomPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist, and each typed lookup must find a view of the stated class, or the call
   * throws; tab_layout fills mTablayout and viewpager fills mViewPager.
   */
  public CustomPlanListActivity_ViewBinding(CustomPlanListActivity target, View source) {
    this.target = target;

    // Looked up without a type because the field is a plain View.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_plan_descripe = Utils.findRequiredViewAsType(source, R.id.tv_plan_descripe, "field 'tv_plan_descripe'", TextView.class);
    target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
    target.tv_plan_day = Utils.findRequiredViewAsType(source, R.id.tv_plan_day, "field 'tv_plan_day'", TextView.class);
    target.tv_bmi_detection = Utils.findRequiredViewAsType(source, R.id.tv_bmi_detection, "field 'tv_bmi_detection'", RoundTextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", RoundTextView.class);

  }

  @Override
  public void unbind() {
    // A second call throws, because the first call set target to null.
    CustomPlanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status = null;
    target.al_main = null;
    target.swipe_layout = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.iv_back = null;
    target.tv_plan_descripe = null;
    target.tv_plan_name=null;
    target.tv_plan_day =null;
    target.tv_bmi_detection =null;
    target.tv_start =null;
  }
}
