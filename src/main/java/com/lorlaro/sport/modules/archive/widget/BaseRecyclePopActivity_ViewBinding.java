/*
 * Binds the three views BaseRecyclePopActivity uses, looking each one up by id under the window's
 * decor view or a given root and assigning it straight to the activity's field.
 * Utils.findRequiredViewAsType fails when a view is absent or of the wrong type, so the layout
 * must contain fl_bg, recyclerView and rl_pop with those types. unbind clears the fields and the
 * stored target, and a second call throws IllegalStateException.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class BaseRecyclePopActivity_ViewBinding implements Unbinder {
  private BaseRecyclePopActivity target;

  public BaseRecyclePopActivity_ViewBinding(BaseRecyclePopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseRecyclePopActivity_ViewBinding(BaseRecyclePopActivity target, View source) {
    this.target = target;

    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseRecyclePopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_bg = null;
    target.recyclerView = null;
    target.rl_pop = null;
  }
}
