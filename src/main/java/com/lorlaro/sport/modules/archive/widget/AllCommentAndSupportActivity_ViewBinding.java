/*
 * Binds AllCommentAndSupportActivity's view fields by resource id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup is a required lookup,
 * so binding fails if a view is absent or has a different type.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class AllCommentAndSupportActivity_ViewBinding implements Unbinder {
  private AllCommentAndSupportActivity target;

  public AllCommentAndSupportActivity_ViewBinding(AllCommentAndSupportActivity target) {
    // Uses the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AllCommentAndSupportActivity_ViewBinding(AllCommentAndSupportActivity target,
      View source) {
    this.target = target;

    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // bottom_line only needs to be a View, so no type check is made for it.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
  }

  @Override
  public void unbind() {
    AllCommentAndSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_bg = null;
    target.rl_pop = null;
    target.iv_close = null;
    target.bottom_line = null;
    target.indicator = null;
    target.viewpager = null;
    target.rl_bottom = null;
    target.tv_send = null;
    target.ed_content = null;
  }
}
