/*
 * Finds the app bar and the EasyRecyclerView of ChangeJkdRecordActivity by id, stores them in its
 * fields, and sets them to null on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. A missing id or a view of the wrong type
 * makes the lookup fail.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class ChangeJkdRecordActivity_ViewBinding implements Unbinder {
  private ChangeJkdRecordActivity target;

  public ChangeJkdRecordActivity_ViewBinding(ChangeJkdRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeJkdRecordActivity_ViewBinding(ChangeJkdRecordActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeJkdRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.recyclerView = null;
  }
}
