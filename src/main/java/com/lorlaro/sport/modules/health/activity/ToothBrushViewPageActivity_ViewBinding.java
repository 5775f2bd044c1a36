/*
 * ButterKnife-style binder for ToothBrushViewPageActivity: the constructor looks up each annotated
 * view by id in the source view and assigns it to the matching field, and unbind sets those fields
 * back to null.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.NumberIndCircleView;
import com.lorlaro.sport.common.views.RippleDiffuse;

public class ToothBrushViewPageActivity_ViewBinding implements Unbinder {
  private ToothBrushViewPageActivity target;

  public ToothBrushViewPageActivity_ViewBinding(ToothBrushViewPageActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ToothBrushViewPageActivity_ViewBinding(ToothBrushViewPageActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error raised when it does not.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_play_music = Utils.findRequiredViewAsType(source, R.id.iv_play_music, "field 'iv_play_music'", ImageView.class);
    target.iv_animation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'iv_animation'", RippleDiffuse.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NumberIndCircleView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToothBrushViewPageActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.v_status = null;
    target.iv_back = null;
    target.iv_play_music = null;
    target.iv_animation = null;
    target.viewpage = null;
    target.indicator = null;
    target.tv_time = null;
    target.tv_finish = null;
  }
}
