/*
 * Attaches the four views the single-category screen uses to the activity's fields on bind: the
 * app bar, the pager, the toolbar title and the tab indicator. Each view is taken from the layout
 * source and cast to its field type, and unbind nulls all four. Every lookup is required, so an
 * absent id halts binding with an error that names the field.
 */
package com.lorlaro.sport.modules.personal.widget;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class SingleBaikeListActivity$$ViewBinder<T extends SingleBaikeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = (MagicIndicator) finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field lets the activity let go of its view references once unbound.
    target.al_main = null;
    target.mViewPager = null;
    target.toolbar_title = null;
    target.mTablayout = null;
  }
}
