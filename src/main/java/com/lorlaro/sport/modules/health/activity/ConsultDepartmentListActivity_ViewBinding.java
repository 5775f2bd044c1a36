/*
 * Connects ConsultDepartmentListActivity's two EasyRecyclerView fields to the views with matching
 * ids under a source view, or under the window's decor view when none is given. unbind clears the
 * activity reference first, then the two fields.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class ConsultDepartmentListActivity_ViewBinding implements Unbinder {
  private ConsultDepartmentListActivity target;

  @UiThread
  public ConsultDepartmentListActivity_ViewBinding(ConsultDepartmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultDepartmentListActivity_ViewBinding(ConsultDepartmentListActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.recyclerView_child = Utils.findRequiredViewAsType(source, R.id.recyclerView_child, "field 'recyclerView_child'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultDepartmentListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView_child = null;
  }
}
