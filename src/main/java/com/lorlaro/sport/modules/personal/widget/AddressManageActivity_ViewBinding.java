/*
 * Binds the four views AddressManageActivity uses into its fields by id: the app bar, the toolbar
 * layout, the web view and the reload container. unbind clears those fields again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root view it is given.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.google.android.material.appbar.AppBarLayout;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // The decor view holds the activity's views only after setContentView, so binding must come
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity_ViewBinding(AddressManageActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.wv_address = Utils.findRequiredViewAsType(source, R.id.wv_address, "field 'wv_address'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.rel_tool_bar = null;
    target.wv_address = null;
    target.reload = null;
  }
}
