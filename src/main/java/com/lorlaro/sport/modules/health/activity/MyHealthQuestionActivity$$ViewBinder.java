/*
 * Binds three views of the activity's layout by id into the activity's package-visible fields and
 * clears them on unbind. ButterKnife's findRequiredView fails when an id is absent from the
 * inflated layout, so each of these ids must exist there.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.R;

public class MyHealthQuestionActivity$$ViewBinder<T extends MyHealthQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'iv_filter'");
    target.iv_filter = finder.castView(view, R.id.iv_filter, "field 'iv_filter'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
  }

  /**
   * Nulls each bound field so the activity no longer holds its views; bind must run again before
   * they are used.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.iv_filter = null;
    target.main = null;
  }
}
