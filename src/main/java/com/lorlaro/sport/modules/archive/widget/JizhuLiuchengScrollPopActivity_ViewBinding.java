/*
 * Extends the base popup binding with the WebView field. The constructor lets the superclass bind
 * its views first and then looks up webview; unbind nulls webview and then hands off to
 * super.unbind().
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class JizhuLiuchengScrollPopActivity_ViewBinding extends BaseScrollViewPopActivity_ViewBinding {
  private JizhuLiuchengScrollPopActivity target;

  public JizhuLiuchengScrollPopActivity_ViewBinding(JizhuLiuchengScrollPopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JizhuLiuchengScrollPopActivity_ViewBinding(JizhuLiuchengScrollPopActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    JizhuLiuchengScrollPopActivity target = this.target;
    // Throws on a repeated call, before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
