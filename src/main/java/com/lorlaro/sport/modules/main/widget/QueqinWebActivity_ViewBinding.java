/*
 * Binds QueqinWebActivity's four view fields to the views with matching ids under a source view,
 * which defaults to the window's decor view. findRequiredViewAsType throws if an id is missing or
 * has another view type, so the layout must contain all four. unbind nulls the fields.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.google.android.material.appbar.AppBarLayout;

public class QueqinWebActivity_ViewBinding implements Unbinder {
  private QueqinWebActivity target;

  @UiThread
  public QueqinWebActivity_ViewBinding(QueqinWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueqinWebActivity_ViewBinding(QueqinWebActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.wv_adDetail = Utils.findRequiredViewAsType(source, R.id.wv_homeAdsDetail, "field 'wv_adDetail'", WebView.class);
    target.iv_fliter = Utils.findRequiredViewAsType(source, R.id.iv_fliter, "field 'iv_fliter'", TextView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueqinWebActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.wv_adDetail = null;
    target.iv_fliter = null;
    target.reload = null;
  }
}
