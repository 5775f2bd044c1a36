/*
 * Finds the list, popup trigger, parent layout, arrow icon and empty-state text of
 * HealthCustomPlanFragment inside a given root view and assigns them to the fragment's fields.
 * unbind clears the target reference first and then every field, so the fragment no longer holds
 * the views.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundRelativeLayout;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthCustomPlanFragment_ViewBinding implements Unbinder {
  private HealthCustomPlanFragment target;

  public HealthCustomPlanFragment_ViewBinding(HealthCustomPlanFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.rl_show_pop = Utils.findRequiredViewAsType(source, R.id.rl_show_pop, "field 'rl_show_pop'", RoundRelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.iv_rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCustomPlanFragment target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_show_pop = null;
    target.parent = null;
    target.iv_rotate = null;
    target.tv_empty = null;
  }
}
