/*
 * Binds the al_main app bar and the recyclerView list of InformationListActivity by id from the
 * given root, with no click handlers. unbind nulls both fields; because it clears its target
 * first, a second call throws.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class InformationListActivity_ViewBinding implements Unbinder {
  private InformationListActivity target;

  public InformationListActivity_ViewBinding(InformationListActivity target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InformationListActivity_ViewBinding(InformationListActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    InformationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.recyclerView = null;
  }
}
