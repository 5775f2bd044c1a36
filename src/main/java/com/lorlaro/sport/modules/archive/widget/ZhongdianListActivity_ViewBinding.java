/*
 * Butter Knife binding for ZhongdianListActivity: the constructor finds the app bar, the recycler
 * view and the toolbar title by id, checks their types and stores them in the activity's fields.
 * unbind nulls the fields and may be called only once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class ZhongdianListActivity_ViewBinding implements Unbinder {
  private ZhongdianListActivity target;

  @UiThread
  public ZhongdianListActivity_ViewBinding(ZhongdianListActivity target) {
    // This form searches the window's decor view, which holds the views only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongdianListActivity_ViewBinding(ZhongdianListActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongdianListActivity target = this.target;
    // After the first unbind the stored target is null, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.recyclerView = null;
    target.toolbar_title = null;
  }
}
