/*
 * Connects the fragment's one view field, recyclerView, to the layout when the binding is built,
 * and clears it again when unbind() is called.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

/** Butter Knife binding: each view looked up by id (a missing one throws); unbind() nulls them. */
public class AssessmentVideoGudieFragment_ViewBinding implements Unbinder {
  private AssessmentVideoGudieFragment target;

  public AssessmentVideoGudieFragment_ViewBinding(final AssessmentVideoGudieFragment target, View source) {
    this.target = target;

    // The lookup fails at once if source lacks R.id.recyclerView or holds another view type there.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AssessmentVideoGudieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind() hits the throw above.
    this.target = null;

    // After this the fragment must not use recyclerView until a new binding is made.
    target.recyclerView = null;
  }
}
