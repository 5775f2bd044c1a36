/*
 * Binds the history screen's record list and retry text from a root view into the activity's
 * fields, and nulls them again in unbind, which may run only once.
 */
package com.lorlaro.sport.modules.monitor.znkq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class ZNKQHistoryActivity_ViewBinding implements Unbinder {
  private ZNKQHistoryActivity target;

  @UiThread
  public ZNKQHistoryActivity_ViewBinding(ZNKQHistoryActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZNKQHistoryActivity_ViewBinding(ZNKQHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZNKQHistoryActivity target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_refresh = null;
  }
}
