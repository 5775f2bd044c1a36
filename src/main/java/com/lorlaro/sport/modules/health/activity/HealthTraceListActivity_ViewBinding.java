/*
 * Binds the toolbar title and list view of HealthTraceListActivity by view id and releases them
 * again. The one-argument constructor looks them up in the window's decor view, and unbind sets
 * both fields back to null.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthTraceListActivity_ViewBinding implements Unbinder {
  private HealthTraceListActivity target;

  public HealthTraceListActivity_ViewBinding(HealthTraceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthTraceListActivity_ViewBinding(HealthTraceListActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthTraceListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.recyclerView = null;
  }
}
