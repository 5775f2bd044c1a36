/*
 * Binds ScantronActivity's app bar and submit text view by looking each id up in the source and
 * casting it, and nulls both fields on unbind.
 */
package com.lorlaro.sport.modules.practice.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class ScantronActivity$$ViewBinder<T extends ScantronActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field, if the layout lacks al_main or
   * tv_finish_for_result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.tv_finish_for_result, "field 'tv_finish_for_result'");
    target.tv_finish_for_result = (TextView) finder.castView(view, R.id.tv_finish_for_result, "field 'tv_finish_for_result'");
  }

  /**
   * Drops both view references; they are unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.al_main = null;
    target.tv_finish_for_result = null;
  }
}
