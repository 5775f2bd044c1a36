/*
 * ButterKnife binder for CallCenterActivity. bind looks up each required view by id in the source
 * and casts it into the matching activity field. unbind sets those same seven fields back to null.
 * The description strings name the target field in the error reported when an id is missing from
 * the layout. If a field is added or renamed in the activity, both methods here must change with
 * it.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.R;

public class CallCenterActivity$$ViewBinder<T extends com.lorlaro.sport.modules.personal.widget.CallCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The parent field is a plain View, so it is assigned directly without castView.
    view = (View) finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = (View) finder.findRequiredView(source, R.id.tv_feed_back, "field 'tv_feed_back'");
    target.tv_feed_back = (TextView) finder.castView(view, R.id.tv_feed_back, "field 'tv_feed_back'");
    view = (View) finder.findRequiredView(source, R.id.ed_key, "field 'ed_key'");
    target.ed_key = (EditText) finder.castView(view, R.id.ed_key, "field 'ed_key'");
    view = (View) finder.findRequiredView(source, R.id.ll_ed_hint, "field 'll_ed_hint'");
    target.ll_ed_hint = (LinearLayout) finder.castView(view, R.id.ll_ed_hint, "field 'll_ed_hint'");
    view = (View) finder.findRequiredView(source, R.id.ll_qa_cate, "field 'll_qa_cate'");
    target.ll_qa_cate = (LinearLayout) finder.castView(view, R.id.ll_qa_cate, "field 'll_qa_cate'");
    view = (View) finder.findRequiredView(source, R.id.tv_qa_cate, "field 'tv_qa_cate'");
    target.tv_qa_cate = (TextView) finder.castView(view, R.id.tv_qa_cate, "field 'tv_qa_cate'");
    // The layout id is recyclerView_qa but the field is recyclerView, so the description string
    // uses the field name.
    view = (View) finder.findRequiredView(source, R.id.recyclerView_qa, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView_qa, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.parent = null;
    target.tv_feed_back = null;
    target.ed_key = null;
    target.ll_ed_hint = null;
    target.ll_qa_cate = null;
    target.tv_qa_cate = null;
    target.recyclerView = null;
  }
}
