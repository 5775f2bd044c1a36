/*
 * Butter Knife binding for XDTShowImageFragment: the constructor looks up the PhotoView and the
 * background view inside the given source view and stores them in the fragment's fields; unbind
 * nulls them and may run only once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorlaro.sport.R;

public class XDTShowImageFragment_ViewBinding implements Unbinder {
  private XDTShowImageFragment target;

  @UiThread
  public XDTShowImageFragment_ViewBinding(XDTShowImageFragment target, View source) {
    this.target = target;

    target.jz_video = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'jz_video'", PhotoView.class);
    // bg_view is bound as a plain View, so no type check applies.
    target.bg_view = Utils.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XDTShowImageFragment target = this.target;
    // Because target is nulled just after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.bg_view = null;
  }
}
