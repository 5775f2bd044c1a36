/*
 * Binds the eight view fields of AssessmentHeartMusicViewPagerActivity to views under a root view,
 * and unbind sets them back to null. No listeners are set here, so unbind only clears fields and
 * the target reference. The one-argument constructor takes the window's decor view as root, so the
 * content view must be set first. Each lookup is required and throws, naming the field, if the id
 * is absent or the view has the wrong type.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class AssessmentHeartMusicViewPagerActivity_ViewBinding implements Unbinder {
  private AssessmentHeartMusicViewPagerActivity target;

  public AssessmentHeartMusicViewPagerActivity_ViewBinding(
      AssessmentHeartMusicViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentHeartMusicViewPagerActivity_ViewBinding(
      AssessmentHeartMusicViewPagerActivity target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_xunlian_mohu = Utils.findRequiredViewAsType(source, R.id.iv_xunlian_mohu, "field 'iv_xunlian_mohu'", ImageView.class);
    target.iv_theme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'iv_theme'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // view_status is typed as a plain View, so no cast check applies to it.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.fl_start = Utils.findRequiredViewAsType(source, R.id.fl_start, "field 'fl_start'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentHeartMusicViewPagerActivity target = this.target;
    // unbind works once; a second call fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
    target.iv_xunlian_mohu = null;
    target.iv_theme = null;
    target.iv_back = null;
    target.view_status = null;
    target.fl_start = null;
    target.tv_start = null;
  }
}
