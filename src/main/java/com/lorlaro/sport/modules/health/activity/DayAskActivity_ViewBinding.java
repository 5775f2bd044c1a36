/*
 * Looks up the five views DayAskActivity uses and assigns them to its fields, then clears them
 * again on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleImageView;

public class DayAskActivity_ViewBinding implements Unbinder {
  private DayAskActivity target;

  public DayAskActivity_ViewBinding(DayAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayAskActivity_ViewBinding(DayAskActivity target, View source) {
    this.target = target;

    // The status spacer is bound as a plain View with no type check, while the other four lookups
    // also check the view's class.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.circle_view = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circle_view'", CircleImageView.class);
    target.tv_day_jkd = Utils.findRequiredViewAsType(source, R.id.tv_day_jkd, "field 'tv_day_jkd'", TextView.class);
  }

  @Override
  public void unbind() {
    DayAskActivity target = this.target;
    // Unbinding twice throws, because the first call clears the stored target before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_status = null;
    target.iv_back = null;
    target.iv_start = null;
    target.circle_view = null;
    target.tv_day_jkd = null;
  }
}
