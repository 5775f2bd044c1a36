/*
 * Fills the fragment's nine widget fields from the inflated layout and clears them again. bind
 * looks up each view by resource id through the finder, then casts it to the field's declared
 * type. unbind sets the same nine fields back to null, so the fragment no longer holds the views
 * after teardown.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

/**
 * The type parameter accepts any PaintExpressionFragment subclass, and the binder writes its
 * package-visible fields directly. Those fields must therefore stay non-private and stay in this
 * package.
 */
public class PaintExpressionFragment$$ViewBinder<T extends PaintExpressionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the one local view. findRequiredView treats every id here as mandatory and
    // reports the quoted field description if the id is absent, and castView converts the view to
    // the target field type. A layout that lacks any of these ids, or holds a different view type
    // under one, stops binding at that pair.
    view = finder.findRequiredView(source, R.id.ll_sing_answer, "field 'll_sing_answer'");
    target.ll_sing_answer = finder.castView(view, R.id.ll_sing_answer, "field 'll_sing_answer'");
    view = finder.findRequiredView(source, R.id.fl_paint_expression, "field 'fl_paint_expression'");
    target.fl_paint_expression = finder.castView(view, R.id.fl_paint_expression, "field 'fl_paint_expression'");
    view = finder.findRequiredView(source, R.id.ll_up_load, "field 'll_up_load'");
    target.ll_up_load = finder.castView(view, R.id.ll_up_load, "field 'll_up_load'");
    view = finder.findRequiredView(source, R.id.image_paint_expression, "field 'image_paint_expression'");
    target.image_paint_expression = finder.castView(view, R.id.image_paint_expression, "field 'image_paint_expression'");
    view = finder.findRequiredView(source, R.id.image_up_load, "field 'image_up_load'");
    target.image_up_load = finder.castView(view, R.id.image_up_load, "field 'image_up_load'");
    view = finder.findRequiredView(source, R.id.image_teacher_paint_expression, "field 'image_teacher_paint_expression'");
    target.image_teacher_paint_expression = finder.castView(view, R.id.image_teacher_paint_expression, "field 'image_teacher_paint_expression'");
    view = finder.findRequiredView(source, R.id.tv_pingyu, "field 'tv_pingyu'");
    target.tv_pingyu = finder.castView(view, R.id.tv_pingyu, "field 'tv_pingyu'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_re_upload, "field 'tv_re_upload'");
    target.tv_re_upload = finder.castView(view, R.id.tv_re_upload, "field 'tv_re_upload'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind sets, so adding a field to one method needs the matching
    // line in the other.
    target.ll_sing_answer = null;
    target.fl_paint_expression = null;
    target.ll_up_load = null;
    target.image_paint_expression = null;
    target.image_up_load = null;
    target.image_teacher_paint_expression = null;
    target.tv_pingyu = null;
    target.tv_evaluate = null;
    target.tv_re_upload = null;
  }
}
