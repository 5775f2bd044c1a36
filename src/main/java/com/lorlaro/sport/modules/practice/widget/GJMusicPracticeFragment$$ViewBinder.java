/*
 * Generated ButterKnife binding that sets the fragment's recyclerView field from the
 * R.id.recyclerView view in bind and clears it in unbind. findRequiredView fails when the view is
 * missing, and castView checks that it is an EasyRecyclerView.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.R;

public class GJMusicPracticeFragment$$ViewBinder<T extends GJMusicPracticeFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
