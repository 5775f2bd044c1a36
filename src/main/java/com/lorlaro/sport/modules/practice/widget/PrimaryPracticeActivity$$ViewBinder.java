/*
 * ButterKnife view binder for PrimaryPracticeActivity. bind finds the tab_layout and viewpager
 * views in the source and casts them into the target's fields, failing with the field name in the
 * message if either is missing. unbind sets both fields back to null.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class PrimaryPracticeActivity$$ViewBinder<T extends PrimaryPracticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
