/*
 * Looks up the four views CustomVideoPlayActivity uses and assigns them to its fields, then clears
 * them again on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.jzvd.CustomVideoPlayer;

public class CustomVideoPlayActivity_ViewBinding implements Unbinder {
  private CustomVideoPlayActivity target;

  public CustomVideoPlayActivity_ViewBinding(CustomVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomVideoPlayActivity_ViewBinding(CustomVideoPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", CustomVideoPlayer.class);
    target.fl_relax = Utils.findRequiredViewAsType(source, R.id.fl_relax, "field 'fl_relax'", FrameLayout.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tv_stop_relax = Utils.findRequiredViewAsType(source, R.id.tv_stop_relax, "field 'tv_stop_relax'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomVideoPlayActivity target = this.target;
    // Unbinding twice throws, because the first call clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.fl_relax = null;
    target.tv_second = null;
    target.tv_stop_relax = null;
  }
}
