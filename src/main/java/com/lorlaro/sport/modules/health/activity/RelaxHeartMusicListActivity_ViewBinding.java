/*
 * Looks up each view the list activity needs from a root view by resource id and stores it in the
 * matching field of the activity, then clears those fields again on unbind. The constructor does
 * every lookup at once, so each id must be present in the layout when it runs. unbind may be
 * called once, after which the binder holds no reference to the activity.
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
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class RelaxHeartMusicListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind, so null here means the
   * bindings are already cleared.
   */
  private RelaxHeartMusicListActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public RelaxHeartMusicListActivity_ViewBinding(RelaxHeartMusicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelaxHeartMusicListActivity_ViewBinding(RelaxHeartMusicListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the message carries the quoted field name.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", EasyRecyclerView.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_music_num = Utils.findRequiredViewAsType(source, R.id.tv_music_num, "field 'tv_music_num'", TextView.class);
    target.tv_play_num = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_xunlian_mohu = Utils.findRequiredViewAsType(source, R.id.iv_xunlian_mohu, "field 'iv_xunlian_mohu'", ImageView.class);
    target.iv_theme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'iv_theme'", ImageView.class);
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.head_image_recycle = Utils.findRequiredViewAsType(source, R.id.head_image_recycle, "field 'head_image_recycle'", FrameLayout.class);
    target.ll_play_all = Utils.findRequiredViewAsType(source, R.id.ll_play_all, "field 'll_play_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RelaxHeartMusicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.tv_theme = null;
    target.tv_day = null;
    target.toolbar_title = null;
    target.tv_music_num = null;
    target.tv_play_num = null;
    target.iv_back = null;
    target.iv_xunlian_mohu = null;
    target.iv_theme = null;
    target.view_status = null;
    target.head_image_recycle = null;
    target.ll_play_all = null;
  }
}
