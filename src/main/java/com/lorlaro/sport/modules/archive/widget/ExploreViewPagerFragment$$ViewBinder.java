/*
 * Connects each view field of an ExploreViewPagerFragment to its view in the inflated layout, and
 * clears those fields again. bind looks up fifteen required views by resource id and casts each
 * one to its field's type before assigning it. unbind sets the same fifteen fields back to null.
 * The fragment's code must therefore not touch these fields before bind runs or after unbind runs.
 */
package com.lorlaro.sport.modules.archive.widget;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.StepArcView;
import com.lorlaro.sport.common.views.StepBarGraphView;

import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class ExploreViewPagerFragment$$ViewBinder<T extends com.lorlaro.sport.modules.archive.widget.ExploreViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each pair of lines finds a view and then
    // casts it into its field.
    View view;
    // findRequiredView fails with an error that quotes the given field description when the id is
    // absent from source. A wrong id or a layout change shows up at bind time rather than as a
    // later NullPointerException.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    // castView reports a type mismatch with the same description, for example if al_main in the
    // layout were not an AppBarLayout.
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = (CoordinatorLayout) finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = (MagicIndicator) finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (FrameLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.tv_cal, "field 'tv_cal'");
    target.tv_cal = (TextView) finder.castView(view, R.id.tv_cal, "field 'tv_cal'");
    view = finder.findRequiredView(source, R.id.tv_juli, "field 'tv_juli'");
    target.tv_juli = (TextView) finder.castView(view, R.id.tv_juli, "field 'tv_juli'");
    view = finder.findRequiredView(source, R.id.tv_step_detail, "field 'tv_step_detail'");
    target.tv_step_detail = (TextView) finder.castView(view, R.id.tv_step_detail, "field 'tv_step_detail'");
    view = finder.findRequiredView(source, R.id.image_more, "field 'image_more'");
    target.image_more = (ImageView) finder.castView(view, R.id.image_more, "field 'image_more'");
    view = finder.findRequiredView(source, R.id.step_view, "field 'step_view'");
    target.step_view = (StepArcView) finder.castView(view, R.id.step_view, "field 'step_view'");
    view = finder.findRequiredView(source, R.id.step_bar_view, "field 'step_bar_view'");
    target.step_bar_view = (StepBarGraphView) finder.castView(view, R.id.step_bar_view, "field 'step_bar_view'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'");
    target.swipe_layout = (BGARefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipe_layout'");
    view = finder.findRequiredView(source, R.id.lv_good_activity, "field 'lv_good_activity'");
    target.lv_good_activity = (MyListView) finder.castView(view, R.id.lv_good_activity, "field 'lv_good_activity'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view hierarchy. This is why the fragment checks fields such
    // as step_view and swipe_layout for null in callbacks that can arrive after unbinding.
    target.al_main = null;
    target.collapsingToolbar = null;
    target.parent = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.tv_nodata = null;
    target.tv_cal = null;
    target.tv_juli = null;
    target.tv_step_detail = null;
    target.image_more = null;
    target.step_view = null;
    target.step_bar_view = null;
    target.swipe_layout = null;
    target.lv_good_activity = null;
  }
}
