/*
 * Connects AchieveHeartActivity's view fields to the views in its layout, and clears them again
 * when unbound.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class AchieveHeartActivity_ViewBinding implements Unbinder {
  private AchieveHeartActivity target;

  public AchieveHeartActivity_ViewBinding(AchieveHeartActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AchieveHeartActivity_ViewBinding(AchieveHeartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.tv_home_school = Utils.findRequiredViewAsType(source, R.id.tv_home_school, "field 'tv_home_school'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AchieveHeartActivity target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSee = null;
    target.tv_home_school = null;
    target.tv_tip = null;
    target.iv_bg = null;
  }
}
