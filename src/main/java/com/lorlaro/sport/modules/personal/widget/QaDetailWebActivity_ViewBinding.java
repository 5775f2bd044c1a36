/*
 * ButterKnife binding for QaDetailWebActivity: binds the toolbar title, the WebView and the reload
 * bar from a root view, and unbind clears them. The one-argument constructor uses the window's
 * decor view as that root, so it finds the views only after setContentView has run.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class QaDetailWebActivity_ViewBinding implements Unbinder {
  private QaDetailWebActivity target;

  public QaDetailWebActivity_ViewBinding(QaDetailWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QaDetailWebActivity_ViewBinding(QaDetailWebActivity target, View source) {
    this.target = target;
    // Each lookup throws if its id is missing from the layout or is of another view type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.wv_qa = Utils.findRequiredViewAsType(source, R.id.wv_qa, "field 'wv_qa'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QaDetailWebActivity target = this.target;
    // A second unbind throws; after the first, the activity's three view fields read as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar_title = null;
    target.wv_qa = null;
    target.reload = null;
  }
}
