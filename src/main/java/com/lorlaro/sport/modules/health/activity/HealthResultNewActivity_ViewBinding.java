/*
 * Finds thirteen views in the activity's layout by resource id and assigns each to the matching
 * field of the activity, then sets those fields back to null on unbind. Construction does all the
 * lookups at once, so the layout must already be in place. Unbinding is allowed once per binding.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HealthResultNewActivity_ViewBinding implements Unbinder {
  private HealthResultNewActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs or the required lookups fail.
   */
  public HealthResultNewActivity_ViewBinding(HealthResultNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthResultNewActivity_ViewBinding(HealthResultNewActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // requested class, so a layout change fails here rather than later as a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.iv_fliter = Utils.findRequiredViewAsType(source, R.id.iv_fliter, "field 'iv_fliter'", TextView.class);
    target.iv_fliter1 = Utils.findRequiredViewAsType(source, R.id.iv_fliter1, "field 'iv_fliter1'", TextView.class);
    target.iv_fliter2 = Utils.findRequiredViewAsType(source, R.id.iv_fliter2, "field 'iv_fliter2'", TextView.class);
    // Both status views are kept as plain View, so no cast is checked for them.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.view_status1 = Utils.findRequiredView(source, R.id.view_status1, "field 'view_status1'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_back1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    target.fl_top_status = Utils.findRequiredViewAsType(source, R.id.fl_top_status, "field 'fl_top_status'", FrameLayout.class);
    target.fl_xdt = Utils.findRequiredViewAsType(source, R.id.fl_xdt, "field 'fl_xdt'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are released, so a
    // second call finds null and throws instead of running twice.
    HealthResultNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity stop holding its views after unbinding; any
    // later use of these fields then sees null.
    target.recyclerview = null;
    target.tv_test = null;
    target.iv_fliter = null;
    target.iv_fliter1 = null;
    target.iv_fliter2 = null;
    target.view_status = null;
    target.view_status1 = null;
    target.iv_back = null;
    target.iv_back1 = null;
    target.rl_bg = null;
    target.no_data = null;
    target.fl_top_status = null;
    target.fl_xdt = null;
  }
}
