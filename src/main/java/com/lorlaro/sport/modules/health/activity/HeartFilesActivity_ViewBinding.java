/*
 * Fills HeartFilesActivity's toolbar_title and recyclerView fields with views found by id under a
 * root view, by default the window's decor view, and clears them again in unbind.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HeartFilesActivity_ViewBinding implements Unbinder {
  private HeartFilesActivity target;

  public HeartFilesActivity_ViewBinding(HeartFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeartFilesActivity_ViewBinding(HeartFilesActivity target, View source) {
    this.target = target;

    // A missing view fails here instead of leaving the field null.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HeartFilesActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.recyclerView = null;
  }
}
