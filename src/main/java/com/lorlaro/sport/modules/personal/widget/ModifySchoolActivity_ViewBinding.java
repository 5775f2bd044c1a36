/*
 * Finds the activity's app bar, search view and list in an inflated view and stores them in its
 * fields, then clears them again on unbind.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class ModifySchoolActivity_ViewBinding implements Unbinder {
  private ModifySchoolActivity target;

  /**
   * Binds from the window's decor view, so setContentView must already have run.
   */
  public ModifySchoolActivity_ViewBinding(ModifySchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifySchoolActivity_ViewBinding(ModifySchoolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ModifySchoolActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.search = null;
    target.recyclerView = null;
  }
}
