/*
 * Butter Knife binding for VideoActivity: the constructor finds the player, reload button, loading
 * circle and close button by id in the source view and writes them into the activity's fields,
 * failing if any is missing or has the wrong type. unbind nulls those fields and may run only
 * once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.LodingCircleView;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // The one-argument form searches the window's decor view, so it needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayerStandard.class);
    target.rl_reload = Utils.findRequiredViewAsType(source, R.id.rl_reload, "field 'rl_reload'", RelativeLayout.class);
    target.loding_view = Utils.findRequiredViewAsType(source, R.id.loding_view, "field 'loding_view'", LodingCircleView.class);
    target.fl_close = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'fl_close'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // this.target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.rl_reload = null;
    target.loding_view = null;
    target.fl_close = null;
  }
}
