/*
 * Binds the activity's app bar and list views into its fields by id and type, and sets them back
 * to null on unbind. A binding can be unbound only once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class FliterGrowUpDetailActivity_ViewBinding implements Unbinder {
  private FliterGrowUpDetailActivity target;

  public FliterGrowUpDetailActivity_ViewBinding(FliterGrowUpDetailActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FliterGrowUpDetailActivity_ViewBinding(FliterGrowUpDetailActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FliterGrowUpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.al_main = null;
    target.recyclerView = null;
  }
}
