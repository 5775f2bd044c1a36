/*
 * Binds the result activity's eight view fields by id from a root view and nulls them in unbind.
 * Every id must be in the layout when the binder is built.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class RelaxHeartMusicResultActivity_ViewBinding implements Unbinder {
  private RelaxHeartMusicResultActivity target;

  /**
   * Uses the decor view, so setContentView must have run first.
   */
  public RelaxHeartMusicResultActivity_ViewBinding(RelaxHeartMusicResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelaxHeartMusicResultActivity_ViewBinding(RelaxHeartMusicResultActivity target,
      View source) {
    this.target = target;

    // Looked up as a plain View. The other lookups also check the class, and they throw with the
    // quoted field name on a mismatch or a missing id.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.fl_shallow_bg = Utils.findRequiredViewAsType(source, R.id.fl_shallow_bg, "field 'fl_shallow_bg'", FrameLayout.class);
    target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RelaxHeartMusicResultActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields, which makes the binder unusable after this call.
    this.target = null;

    target.v_status = null;
    target.iv_back = null;
    target.iv_result = null;
    target.iv_order = null;
    target.tv_share = null;
    target.tv_1 = null;
    target.fl_shallow_bg = null;
    target.ll_option = null;
  }
}
