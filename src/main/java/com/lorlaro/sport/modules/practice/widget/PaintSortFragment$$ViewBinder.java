/*
 * Looks up six views by resource id in the given source, casts them to their field types and
 * assigns them to the sort fragment. unbind nulls each of the same fields.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class PaintSortFragment$$ViewBinder<T extends PaintSortFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_sort, "field 'gridview_sort'");
    target.gridview_sort = finder.castView(view, R.id.gridview_sort, "field 'gridview_sort'");
    view = finder.findRequiredView(source, R.id.analysis_gridview_sort, "field 'analysis_gridview_sort'");
    target.analysis_gridview_sort = finder.castView(view, R.id.analysis_gridview_sort, "field 'analysis_gridview_sort'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
    target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.fl_sort, "field 'fl_sort'");
    target.fl_sort = finder.castView(view, R.id.fl_sort, "field 'fl_sort'");
  }

  @Override
  public void unbind(T target) {
    target.gridview_sort = null;
    target.analysis_gridview_sort = null;
    target.ll_answer = null;
    target.tv_answer = null;
    target.tv_right = null;
    target.fl_sort = null;
  }
}
