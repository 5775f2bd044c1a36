/*
 * Finds the order-centre screen's four medal grids and title text in an inflated view and stores
 * them in the activity's fields; unbind clears them.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;

public class OrderCentreActivity_ViewBinding implements Unbinder {
  private OrderCentreActivity target;

  public OrderCentreActivity_ViewBinding(OrderCentreActivity target) {
    // Binds from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCentreActivity_ViewBinding(OrderCentreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type, naming the
    // field in the message.
    target.grid_run = Utils.findRequiredViewAsType(source, R.id.grid_run, "field 'grid_run'", MyGridView.class);
    target.grid_eye = Utils.findRequiredViewAsType(source, R.id.grid_eye, "field 'grid_eye'", MyGridView.class);
    target.grid_tooth = Utils.findRequiredViewAsType(source, R.id.grid_tooth, "field 'grid_tooth'", MyGridView.class);
    target.grid_relax = Utils.findRequiredViewAsType(source, R.id.grid_relax, "field 'grid_relax'", MyGridView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCentreActivity target = this.target;
    // Unbinding twice throws; the first call drops the target reference before clearing its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_run = null;
    target.grid_eye = null;
    target.grid_tooth = null;
    target.grid_relax = null;
    target.tv_title = null;
  }
}
