/*
 * Butter Knife binding for CollectBaikeFragment: binds the recycler and the empty-state layout
 * from the given root, and unbind nulls both.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class CollectBaikeFragment_ViewBinding implements Unbinder {
  private CollectBaikeFragment target;

  public CollectBaikeFragment_ViewBinding(CollectBaikeFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated layout or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectBaikeFragment target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
  }
}
