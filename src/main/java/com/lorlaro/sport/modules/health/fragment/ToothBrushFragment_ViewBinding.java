/*
 * Binds the card fragment's four annotated views. The constructor looks up the frame, GIF view and
 * two text views by id in the inflated layout and stores them on the fragment. unbind nulls all
 * four fields and the stored target, and may be called only once.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

import pl.droidsonroids.gif.GifImageView;

public class ToothBrushFragment_ViewBinding implements Unbinder {
  private ToothBrushFragment target;

  public ToothBrushFragment_ViewBinding(ToothBrushFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view is another type.
    target.fl_shallow_bg = Utils.findRequiredViewAsType(source, R.id.fl_shallow_bg, "field 'fl_shallow_bg'", FrameLayout.class);
    target.gif_imageview = Utils.findRequiredViewAsType(source, R.id.gif_imageview, "field 'gif_imageview'", GifImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ToothBrushFragment target = this.target;
    // target is cleared after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_shallow_bg = null;
    target.gif_imageview = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
