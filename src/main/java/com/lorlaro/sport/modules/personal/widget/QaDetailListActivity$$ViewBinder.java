/*
 * Copies the title text view and the recycler list from the layout source onto the activity's
 * fields on bind, casting each to its field type, and sets both back to null on unbind so the
 * activity drops the view references.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.R;

public class QaDetailListActivity$$ViewBinder<T extends QaDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an absent id stops binding with an error that names the field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.recyclerView_qa, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView_qa, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar_title = null;
    target.recyclerView = null;
  }
}
