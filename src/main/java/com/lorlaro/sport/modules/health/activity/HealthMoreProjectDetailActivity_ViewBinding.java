/*
 * Binds HealthMoreProjectDetailActivity's grid view from its window's view tree and clears the
 * field again on unbind.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HealthMoreProjectDetailActivity_ViewBinding implements Unbinder {
  private HealthMoreProjectDetailActivity target;

  @UiThread
  public HealthMoreProjectDetailActivity_ViewBinding(HealthMoreProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMoreProjectDetailActivity_ViewBinding(HealthMoreProjectDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a GridView, so a mismatch fails at
    // bind time.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMoreProjectDetailActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
  }
}
