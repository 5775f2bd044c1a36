/*
 * Connects four views from an inflated layout to the matching fields of a CareEyeFragment and
 * clears them again later. The constructor fills the fields, and unbind sets them to null and
 * drops the stored target.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

import pl.droidsonroids.gif.GifImageView;

public class CareEyeFragment_ViewBinding implements Unbinder {
  private CareEyeFragment target;

  public CareEyeFragment_ViewBinding(CareEyeFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or holding a view of another
    // type, fails while the binding is being created.
    target.fl_shallow_bg = Utils.findRequiredViewAsType(source, R.id.fl_shallow_bg, "field 'fl_shallow_bg'", FrameLayout.class);
    target.gif_imageview = Utils.findRequiredViewAsType(source, R.id.gif_imageview, "field 'gif_imageview'", GifImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    CareEyeFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_shallow_bg = null;
    target.gif_imageview = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
