/*
 * Binds the four view fields of HVideoPlayActivity to views found by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;

public class HVideoPlayActivity_ViewBinding implements Unbinder {
  private HVideoPlayActivity target;

  public HVideoPlayActivity_ViewBinding(HVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HVideoPlayActivity_ViewBinding(HVideoPlayActivity target, View source) {
    this.target = target;

    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayerStandard.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HVideoPlayActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.iv_back = null;
    target.tv_title = null;
    target.ll_top = null;
  }
}
