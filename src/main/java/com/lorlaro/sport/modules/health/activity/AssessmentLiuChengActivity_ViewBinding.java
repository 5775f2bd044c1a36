/*
 * Connects AssessmentLiuChengActivity's button, divider and WebView fields to layout views by id,
 * and nulls them on unbind.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class AssessmentLiuChengActivity_ViewBinding implements Unbinder {
  private AssessmentLiuChengActivity target;

  public AssessmentLiuChengActivity_ViewBinding(AssessmentLiuChengActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentLiuChengActivity_ViewBinding(AssessmentLiuChengActivity target, View source) {
    this.target = target;

    target.tv_i_know = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tv_i_know'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AssessmentLiuChengActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_i_know = null;
    target.line = null;
    target.webview = null;
  }
}
