/*
 * Finds the view with id gridview in the source, failing if it is absent, and stores it in the
 * activity's gridview field. Unbinding sets that field back to null so the activity stops holding
 * the view.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import com.lorlaro.sport.R;

public class HealthMoreDetailActivity$$ViewBinder<T extends com.lorlaro.sport.modules.health.activity.HealthMoreDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
  }
}
