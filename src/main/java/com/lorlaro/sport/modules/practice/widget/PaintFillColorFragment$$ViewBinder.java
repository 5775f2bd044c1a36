/*
 * Connects the eight view fields of PaintFillColorFragment to views in its layout by id, and
 * clears them again, in the ButterKnife view binder form. bind fills every field from the given
 * source, and unbind sets the same fields back to null.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;

public class PaintFillColorFragment$$ViewBinder<T extends PaintFillColorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up as a required view, so a layout that lacks one of these ids stops
   * binding with an error that names the field. castView then converts the found view to the
   * field's declared type, such as MyGridView or FrameLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_fill, "field 'image_fill'");
    target.image_fill = finder.castView(view, R.id.image_fill, "field 'image_fill'");
    view = finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
    target.image_p = finder.castView(view, R.id.image_p, "field 'image_p'");
    view = finder.findRequiredView(source, R.id.list_fill, "field 'list_fill'");
    target.list_fill = finder.castView(view, R.id.list_fill, "field 'list_fill'");
    view = finder.findRequiredView(source, R.id.fl_fill, "field 'fl_fill'");
    target.fl_fill = finder.castView(view, R.id.fl_fill, "field 'fl_fill'");
    view = finder.findRequiredView(source, R.id.analysis_fl_fill, "field 'analysis_fl_fill'");
    target.analysis_fl_fill = finder.castView(view, R.id.analysis_fl_fill, "field 'analysis_fl_fill'");
    view = finder.findRequiredView(source, R.id.analysis_image_p, "field 'analysis_image_p'");
    target.analysis_image_p = finder.castView(view, R.id.analysis_image_p, "field 'analysis_image_p'");
    view = finder.findRequiredView(source, R.id.analysis_image_fill, "field 'analysis_image_fill'");
    target.analysis_image_fill = finder.castView(view, R.id.analysis_image_fill, "field 'analysis_image_fill'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
  }

  /**
   * Sets every field that bind assigned back to null, so the fragment keeps no reference to the
   * views of a layout that has gone.
   */
  @Override public void unbind(T target) {
    target.image_fill = null;
    target.image_p = null;
    target.list_fill = null;
    target.fl_fill = null;
    target.analysis_fl_fill = null;
    target.analysis_image_p = null;
    target.analysis_image_fill = null;
    target.tv_right = null;
  }
}
