/*
 * Binds RegistActivity's app bar and toolbar title from a root view and clears them on unbind.
 * Binding needs both ids under that root, and unbind works only once.
 */
package com.lorlaro.sport.modules.login.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.google.android.material.appbar.AppBarLayout;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // target is nulled on the next line, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.toolbar_title = null;
  }
}
