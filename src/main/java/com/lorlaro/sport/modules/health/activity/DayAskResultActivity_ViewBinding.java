/*
 * Connects DayAskResultActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity's decor view. Each lookup throws an
 * exception naming the field if the id is missing or the view has the wrong type. unbind drops the
 * target reference first, so calling it a second time throws IllegalStateException.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleImageView;

public class DayAskResultActivity_ViewBinding implements Unbinder {
  private DayAskResultActivity target;

  public DayAskResultActivity_ViewBinding(DayAskResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayAskResultActivity_ViewBinding(DayAskResultActivity target, View source) {
    this.target = target;

    target.ll_start = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    // v_status is bound without a type check because the field is a plain View.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.circle_view = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circle_view'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    DayAskResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields lets the null check above detect a repeated unbind.
    this.target = null;

    target.ll_start = null;
    target.v_status = null;
    target.iv_back = null;
    target.tv_start = null;
    target.tv_result = null;
    target.circle_view = null;
  }
}
