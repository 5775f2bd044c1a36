/*
 * Binds the activity's list field to the view with the recyclerView id in the given source,
 * casting it to the list widget type it needs.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.R;

public class HeartTestListActivity$$ViewBinder<T extends HeartTestListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the activity's reference to the view once it is unbound.
    target.recyclerView = null;
  }
}
