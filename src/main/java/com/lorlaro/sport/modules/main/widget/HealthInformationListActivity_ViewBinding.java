/*
 * Looks up the activity's five view fields by id in a source view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that source. Each required lookup
 * fails at bind time if its id is absent or, for typed lookups, not of the expected class.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthInformationListActivity_ViewBinding implements Unbinder {
  private HealthInformationListActivity target;

  public HealthInformationListActivity_ViewBinding(HealthInformationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthInformationListActivity_ViewBinding(HealthInformationListActivity target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing.
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", SearchView.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.text_fliter = Utils.findRequiredViewAsType(source, R.id.text_fliter, "field 'text_fliter'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthInformationListActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a later unbind hits the check above before touching any
    // fields.
    this.target = null;

    target.parent = null;
    target.recyclerView = null;
    target.mSearchView = null;
    target.rel_tool_bar = null;
    target.text_fliter = null;
  }
}
