/*
 * Finds the fragment's recycler view and parent layout in the given view and assigns them to its
 * fields; unbind sets those fields and the stored target to null.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthPlanFragment_ViewBinding implements Unbinder {
  private HealthPlanFragment target;

  public HealthPlanFragment_ViewBinding(HealthPlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when either id is missing or has another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HealthPlanFragment target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parent = null;
  }
}
