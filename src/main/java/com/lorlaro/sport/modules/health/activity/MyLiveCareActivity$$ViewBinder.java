/*
 * ButterKnife binder that fills MyLiveCareActivity's recyclerView field from the layout on bind
 * and clears it on unbind.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.R;

public class MyLiveCareActivity$$ViewBinder<T extends MyLiveCareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, instead of
    // handing back null.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
