/*
 * Binds the test activity's views to its fields by id and nulls them again in unbind. They range
 * from a progress bar and playback controls to the comment input and a recycler list. Each lookup
 * is required, so the layout searched must contain every one of the ids. The binder's only state
 * is the activity reference, set at construction and cleared at the start of unbind, which makes
 * the binder single-use.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class RelaxHeartMusicTestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that is what the guard in unbind tests.
   */
  private RelaxHeartMusicTestActivity target;

  /**
   * Convenience form that searches the window's decor view, so the content view has to be set
   * already.
   */
  public RelaxHeartMusicTestActivity_ViewBinding(RelaxHeartMusicTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in the listed order. A failing lookup throws with its quoted field name,
   * while the fields above it stay assigned and those below stay as they were.
   */
  public RelaxHeartMusicTestActivity_ViewBinding(RelaxHeartMusicTestActivity target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.iv_play_music = Utils.findRequiredViewAsType(source, R.id.iv_play_music, "field 'iv_play_music'", ImageView.class);
    target.iv_rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
    target.tv_cur_time = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tv_cur_time'", TextView.class);
    target.tv_totle_time = Utils.findRequiredViewAsType(source, R.id.tv_totle_time, "field 'tv_totle_time'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_finish_music = Utils.findRequiredViewAsType(source, R.id.iv_finish_music, "field 'iv_finish_music'", ImageView.class);
    // Plain View lookups like this one and view_shallow skip the class check.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    target.fl_option = Utils.findRequiredViewAsType(source, R.id.fl_option, "field 'fl_option'", FrameLayout.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.iv_no_comment = Utils.findRequiredViewAsType(source, R.id.iv_no_comment, "field 'iv_no_comment'", ImageView.class);
    target.ib_send = Utils.findRequiredViewAsType(source, R.id.ib_send, "field 'ib_send'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_play_num = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", RelativeLayout.class);
    target.ll_niming = Utils.findRequiredViewAsType(source, R.id.ll_niming, "field 'll_niming'", LinearLayout.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ChatEditText.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", EasyRecyclerView.class);
    target.view_shallow = Utils.findRequiredView(source, R.id.view_shallow, "field 'view_shallow'");
  }

  @Override
  public void unbind() {
    RelaxHeartMusicTestActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference goes first so the binder no longer holds the activity once unbind begins.
    this.target = null;

    // Only the activity's fields are reset; the views are not detached or changed.
    target.progress = null;
    target.iv_play_music = null;
    target.iv_rotate = null;
    target.tv_cur_time = null;
    target.tv_totle_time = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.iv_finish_music = null;
    target.v_status = null;
    target.image_bg = null;
    target.fl_option = null;
    target.iv_collect = null;
    target.iv_no_comment = null;
    target.ib_send = null;
    target.tv_comment_num = null;
    target.tv_play_num = null;
    target.ll_input = null;
    target.ll_niming = null;
    target.iv_niming = null;
    target.rl_comment = null;
    target.et_content = null;
    target.recycle_view = null;
    target.view_shallow = null;
  }
}
