/*
 * Binds a HealthCompleteWeightActivity's view fields to views looked up by id in a source view,
 * and sends clicks on five views to the activity's single click method. The constructor sets each
 * field on the target and keeps every clickable view in its own field so that unbind can later
 * detach its listener. unbind may run only once; after that, target is null and a second call
 * throws.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HealthCompleteWeightActivity_ViewBinding implements Unbinder {
  private HealthCompleteWeightActivity target;

  private View view7f090755;

  private View view7f090179;

  private View view7f090185;

  private View view7f090715;

  private View view7f090779;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's layout must
   * already be set or the required-view lookups fail.
   */
  public HealthCompleteWeightActivity_ViewBinding(HealthCompleteWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthCompleteWeightActivity_ViewBinding(final HealthCompleteWeightActivity target, View source) {
    this.target = target;

    View view;
    target.v_blue_bg_boy = Utils.findRequiredView(source, R.id.v_blue_bg_boy, "field 'v_blue_bg_boy'");
    target.iv_check_boy = Utils.findRequiredViewAsType(source, R.id.iv_check_boy, "field 'iv_check_boy'", ImageView.class);
    target.tv_goy = Utils.findRequiredViewAsType(source, R.id.tv_goy, "field 'tv_goy'", TextView.class);
    target.v_blue_bg_girl = Utils.findRequiredView(source, R.id.v_blue_bg_girl, "field 'v_blue_bg_girl'");
    target.iv_check_girl = Utils.findRequiredViewAsType(source, R.id.iv_check_girl, "field 'iv_check_girl'", ImageView.class);
    target.tv_girl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tv_girl'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", EditText.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", EditText.class);
    // tv_date is both a bound field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f090755 = view;
    // Each listener extends ButterKnife's DebouncingOnClickListener and forwards the clicked view
    // unchanged to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // fl_boy, fl_girl, tv_cancle and tv_done get only a click listener; no field on the target is
    // set for them.
    view = Utils.findRequiredView(source, R.id.fl_boy, "method 'click'");
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_girl, "method 'click'");
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
    view7f090715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    view7f090779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthCompleteWeightActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_blue_bg_boy = null;
    target.iv_check_boy = null;
    target.tv_goy = null;
    target.v_blue_bg_girl = null;
    target.iv_check_girl = null;
    target.tv_girl = null;
    target.parent = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_date = null;

    // Removing the anonymous listeners drops their reference to the activity before the retained
    // views are released.
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090715.setOnClickListener(null);
    view7f090715 = null;
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
  }
}
