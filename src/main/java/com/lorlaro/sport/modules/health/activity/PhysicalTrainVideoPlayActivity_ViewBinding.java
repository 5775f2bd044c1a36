/*
 * Binds the views of PhysicalTrainVideoPlayActivity for ButterKnife. The constructor finds each
 * required view by id in the given root, casts it to the field's type and assigns it to the
 * activity's field, and unbind clears those fields again. The one-argument constructor uses the
 * window's decor view as the root. Utils.findRequiredViewAsType fails on a missing or mistyped
 * view and names the quoted field, so the layout must contain all twelve ids. The activity's
 * fields keep package access because this class writes them directly.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.jzvd.CustomPhysicalTrainVideoPlayer;

public class PhysicalTrainVideoPlayActivity_ViewBinding implements Unbinder {
  private PhysicalTrainVideoPlayActivity target;

  public PhysicalTrainVideoPlayActivity_ViewBinding(PhysicalTrainVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalTrainVideoPlayActivity_ViewBinding(PhysicalTrainVideoPlayActivity target,
      View source) {
    this.target = target;

    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", CustomPhysicalTrainVideoPlayer.class);
    target.ll_contius = Utils.findRequiredViewAsType(source, R.id.ll_contius, "field 'll_contius'", LinearLayout.class);
    target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    target.fl_stop = Utils.findRequiredViewAsType(source, R.id.fl_stop, "field 'fl_stop'", FrameLayout.class);
    // The layout id recyclerView is bound to the field xunlian_list.
    target.xunlian_list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xunlian_list'", RecyclerView.class);
    target.fl_relax = Utils.findRequiredViewAsType(source, R.id.fl_relax, "field 'fl_relax'", FrameLayout.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tv_stop_relax = Utils.findRequiredViewAsType(source, R.id.tv_stop_relax, "field 'tv_stop_relax'", TextView.class);
    target.tv_cur_times = Utils.findRequiredViewAsType(source, R.id.tv_cur_times, "field 'tv_cur_times'", TextView.class);
    target.tv_totle_times = Utils.findRequiredViewAsType(source, R.id.tv_totle_times, "field 'tv_totle_times'", TextView.class);
    target.rl_times = Utils.findRequiredViewAsType(source, R.id.rl_times, "field 'rl_times'", RelativeLayout.class);
    target.iv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhysicalTrainVideoPlayActivity target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.ll_contius = null;
    target.ll_finish = null;
    target.fl_stop = null;
    target.xunlian_list = null;
    target.fl_relax = null;
    target.tv_second = null;
    target.tv_stop_relax = null;
    target.tv_cur_times = null;
    target.tv_totle_times = null;
    target.rl_times = null;
    target.iv_pause = null;
  }
}
