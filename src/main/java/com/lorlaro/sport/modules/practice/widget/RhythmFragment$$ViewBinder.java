/*
 * Binds RhythmFragment's three required views by id and casts them to their field types: the
 * iv_high image, the VisualBitView, and the LinearLayout that holds it. unbind sets the same three
 * fields back to null.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.VisualBitView;

public class RhythmFragment$$ViewBinder<T extends RhythmFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout lacking any of these ids makes binding fail here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_high, "field 'iv_high'");
    target.iv_high = finder.castView(view, R.id.iv_high, "field 'iv_high'");
    view = finder.findRequiredView(source, R.id.visual_bit, "field 'visual_bit'");
    target.visual_bit = finder.castView(view, R.id.visual_bit, "field 'visual_bit'");
    view = finder.findRequiredView(source, R.id.fl_visual_bit, "field 'fl_visual_bit'");
    target.fl_visual_bit = finder.castView(view, R.id.fl_visual_bit, "field 'fl_visual_bit'");
  }

  @Override
  public void unbind(T target) {
    target.iv_high = null;
    target.visual_bit = null;
    target.fl_visual_bit = null;
  }
}
