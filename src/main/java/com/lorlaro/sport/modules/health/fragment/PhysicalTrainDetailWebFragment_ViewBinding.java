/*
 * Butter Knife binding that finds the WebView by id, assigns it to
 * PhysicalTrainDetailWebFragment's webview field, and clears it on unbind. A second unbind throws.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class PhysicalTrainDetailWebFragment_ViewBinding implements Unbinder {
  private PhysicalTrainDetailWebFragment target;

  public PhysicalTrainDetailWebFragment_ViewBinding(PhysicalTrainDetailWebFragment target,
      View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    PhysicalTrainDetailWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
