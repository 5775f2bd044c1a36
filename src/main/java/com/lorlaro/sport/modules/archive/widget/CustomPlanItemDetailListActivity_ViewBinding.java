/*
 * Looks up the five views that CustomPlanItemDetailListActivity uses by resource id and stores
 * them in its fields, and unbind clears those fields again; one instance binds one activity once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class CustomPlanItemDetailListActivity_ViewBinding implements Unbinder {
  private CustomPlanItemDetailListActivity target;

  /**
   * Uses the activity's window decor view as the search root, so each id is looked up across the
   * whole window content.
   */
  public CustomPlanItemDetailListActivity_ViewBinding(CustomPlanItemDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent, or if the typed lookups find a view of another class,
   * so a layout that drifts from these fields fails here rather than later.
   */
  public CustomPlanItemDetailListActivity_ViewBinding(CustomPlanItemDetailListActivity target,
      View source) {
    this.target = target;

    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.webview =Utils.findRequiredViewAsType(source,R.id.webview, "field 'webview'", WebView.class) ;
  }

  @Override
  public void unbind() {
    CustomPlanItemDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status = null;
    target.iv_back = null;
    target.iv_bg=null;
    target.tv_name=null;
    target.webview=null;
  }
}
