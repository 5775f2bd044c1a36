/*
 * Binds HealthDetailActivity's views by looking up each required view under a root view and
 * assigning it to the activity's fields. Clicks on iv_fliter and back both go to the activity's
 * click method through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthDetailActivity_ViewBinding implements Unbinder {
  private HealthDetailActivity target;

  /**
   * Kept so unbind can detach the iv_fliter listener; the activity's own field is cleared
   * separately.
   */
  private View view7f090294;

  /**
   * The back view has no field on the activity, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View view7f09007d;

  public HealthDetailActivity_ViewBinding(HealthDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HealthDetailActivity_ViewBinding(final HealthDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fliter, "field 'iv_fliter' and method 'click'");
    target.iv_fliter = Utils.castView(view, R.id.iv_fliter, "field 'iv_fliter'", ImageView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    // Both listeners call the same click method with the clicked view, so click has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.iv_fliter = null;
    target.tv_report = null;
    target.recyclerview = null;
    target.no_data = null;

    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
  }
}
