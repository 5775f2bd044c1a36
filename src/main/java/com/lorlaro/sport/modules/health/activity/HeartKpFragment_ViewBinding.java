/*
 * Attaches the recycler list, refresh container and empty-state layout of a HeartKpFragment to its
 * fields from the fragment's root view. unbind drops the fragment reference and nulls those three
 * fields.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeartKpFragment_ViewBinding implements Unbinder {
  private HeartKpFragment target;

  @UiThread
  public HeartKpFragment_ViewBinding(HeartKpFragment target, View source) {
    this.target = target;

    // Required lookups throw with the field name if the layout lacks the id or holds a different
    // view class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeartKpFragment target = this.target;
    // Calling unbind a second time throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
