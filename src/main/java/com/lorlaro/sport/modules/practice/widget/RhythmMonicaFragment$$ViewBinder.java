/*
 * Binds the two views a RhythmMonicaFragment needs by looking each id up in the given source and
 * casting it to the field's type, and clears both fields again on unbind.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.VisualBitView;

public class RhythmMonicaFragment$$ViewBinder<T extends RhythmMonicaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field name when an id is missing, so the layout must
   * contain both visual_bit and fl_visual_bit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visual_bit, "field 'visual_bit'");
    target.visual_bit = (VisualBitView) finder.castView(view, R.id.visual_bit, "field 'visual_bit'");
    view = finder.findRequiredView(source, R.id.fl_visual_bit, "field 'fl_visual_bit'");
    target.fl_visual_bit = (LinearLayout) finder.castView(view, R.id.fl_visual_bit, "field 'fl_visual_bit'");
  }

  /**
   * Nulls both references so the target stops holding the views; bind must run again before they
   * are used.
   */
  @Override public void unbind(T target) {
    target.visual_bit = null;
    target.fl_visual_bit = null;
  }
}
