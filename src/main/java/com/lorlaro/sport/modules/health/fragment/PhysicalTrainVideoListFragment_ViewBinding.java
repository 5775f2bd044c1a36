/*
 * Binds the fragment's three annotated views. The constructor finds each one by id in the inflated
 * layout and assigns it to the matching field. unbind clears those fields and the stored target,
 * and may be called only once.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;

public class PhysicalTrainVideoListFragment_ViewBinding implements Unbinder {
  private PhysicalTrainVideoListFragment target;

  public PhysicalTrainVideoListFragment_ViewBinding(PhysicalTrainVideoListFragment target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the layout lacks this id or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecycleView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhysicalTrainVideoListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tab_layout = null;
    target.no_data = null;
  }
}
