/*
 * ButterKnife binding that finds the splash image and the skip button in the activity's decor
 * view, or in a given root, and assigns them to the target's fields; unbind clears both fields,
 * and a second unbind throws IllegalStateException.
 */
package com.lorlaro.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // error names the field.
    target.sp_bg = Utils.findRequiredViewAsType(source, R.id.sp_bg, "field 'sp_bg'", ImageView.class);
    target.sp_jump_btn = Utils.findRequiredViewAsType(source, R.id.sp_jump_btn, "field 'sp_jump_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_bg = null;
    target.sp_jump_btn = null;
  }
}
