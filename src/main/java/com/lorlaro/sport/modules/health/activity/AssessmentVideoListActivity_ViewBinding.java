/*
 * Finds AssessmentVideoListActivity's EasyRecyclerView under a root view, by default the window's
 * decor view, and stores it in the activity's recyclerView field. unbind sets that field to null
 * and throws if called a second time, because it clears target first.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class AssessmentVideoListActivity_ViewBinding implements Unbinder {
  private AssessmentVideoListActivity target;

  @UiThread
  public AssessmentVideoListActivity_ViewBinding(AssessmentVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentVideoListActivity_ViewBinding(AssessmentVideoListActivity target,
      View source) {
    this.target = target;

    // A missing or mistyped recyclerView makes binding throw rather than leave the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
