/*
 * Binds twelve views of the drag-line question layout into fields of a PaintDragLineFragment, and
 * clears them again. bind looks up each id under source through the finder and casts it to the
 * field's type; unbind sets the same fields back to null so the fragment no longer holds the
 * views.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ClickLineView;

/**
 * T is bounded to PaintDragLineFragment so that bind can write that class's package-private fields
 * directly, which keeps this binder tied to the same package.
 */
public class PaintDragLineFragment$$ViewBinder<T extends com.lorlaro.sport.modules.practice.widget.PaintDragLineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent under source, and castView throws when the view
   * is of another class; the quoted field name is the text used in those failure messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each result is cast before it is stored
    // in its field.
    View view;
    view = finder.findRequiredView(source, R.id.image_drag_line, "field 'image_drag_line'");
    target.image_drag_line = (ImageView) finder.castView(view, R.id.image_drag_line, "field 'image_drag_line'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = (TextView) finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.iv_answer, "field 'iv_answer'");
    target.iv_answer = (ImageView) finder.castView(view, R.id.iv_answer, "field 'iv_answer'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = (TextView) finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
    target.image_p = (ImageView) finder.castView(view, R.id.image_p, "field 'image_p'");
    view = finder.findRequiredView(source, R.id.click_line_view, "field 'click_line_view'");
    target.click_line_view = (ClickLineView) finder.castView(view, R.id.click_line_view, "field 'click_line_view'");
    view = finder.findRequiredView(source, R.id.fl_drag_line, "field 'fl_drag_line'");
    target.fl_drag_line = (FrameLayout) finder.castView(view, R.id.fl_drag_line, "field 'fl_drag_line'");
    view = finder.findRequiredView(source, R.id.fl_drag_line1, "field 'fl_drag_line1'");
    target.fl_drag_line1 = (FrameLayout) finder.castView(view, R.id.fl_drag_line1, "field 'fl_drag_line1'");
    view = finder.findRequiredView(source, R.id.analusis_image_p, "field 'analusis_image_p'");
    target.analusis_image_p = (ImageView) finder.castView(view, R.id.analusis_image_p, "field 'analusis_image_p'");
    view = finder.findRequiredView(source, R.id.analusis_image_drag_line, "field 'analusis_image_drag_line'");
    target.analusis_image_drag_line = (ImageView) finder.castView(view, R.id.analusis_image_drag_line, "field 'analusis_image_drag_line'");
    view = finder.findRequiredView(source, R.id.analusis_click_line_view, "field 'analusis_click_line_view'");
    target.analusis_click_line_view = (ClickLineView) finder.castView(view, R.id.analusis_click_line_view, "field 'analusis_click_line_view'");
    // ll_answer is bound like the rest, but the fragment keeps it disabled until its picture has
    // loaded.
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
    target.ll_answer = (LinearLayout) finder.castView(view, R.id.ll_answer, "field 'll_answer'");
  }

  /**
   * Nulls exactly the fields that bind sets, so a field added to one method must also be added to
   * the other.
   */
  @Override
  public void unbind(T target) {
    target.image_drag_line = null;
    target.tv_answer = null;
    target.iv_answer = null;
    target.tv_right = null;
    target.image_p = null;
    target.click_line_view = null;
    target.fl_drag_line = null;
    target.fl_drag_line1 = null;
    target.analusis_image_p = null;
    target.analusis_image_drag_line = null;
    target.analusis_click_line_view = null;
    target.ll_answer = null;
  }
}
