/*
 * Binds the four views of HealthCourseContentActivity by id and clears them again on unbind. Each
 * view is looked up as required, so a layout that lacks one of these ids fails at bind time.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HealthCourseContentActivity_ViewBinding implements Unbinder {
  private HealthCourseContentActivity target;

  public HealthCourseContentActivity_ViewBinding(HealthCourseContentActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public HealthCourseContentActivity_ViewBinding(HealthCourseContentActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_seme = Utils.findRequiredViewAsType(source, R.id.tv_seme, "field 'tv_seme'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCourseContentActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_name = null;
    target.tv_year = null;
    target.tv_seme = null;
  }
}
