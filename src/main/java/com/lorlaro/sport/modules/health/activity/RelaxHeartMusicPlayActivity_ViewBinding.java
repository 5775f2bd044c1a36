/*
 * Fills the play activity's view fields by looking each id up under one root view, and sets them
 * all back to null in unbind. The bound views include playback controls, time labels, a seek bar,
 * a comment input area and a recycler list, so all of these ids must exist in whichever layout is
 * searched. The binder keeps only the activity reference. unbind drops it first and then the
 * fields, so a later call on the same binder fails instead of repeating the work.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class RelaxHeartMusicPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on that.
   */
  private RelaxHeartMusicPlayActivity target;

  /**
   * Searches from the decor view, which holds whatever the activity set as content, so binding
   * belongs after setContentView.
   */
  public RelaxHeartMusicPlayActivity_ViewBinding(RelaxHeartMusicPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order and stop at the first failure: a missing id or a view of another
   * class raises an exception naming the quoted field, and the fields before it stay assigned.
   */
  public RelaxHeartMusicPlayActivity_ViewBinding(RelaxHeartMusicPlayActivity target, View source) {
    this.target = target;

    target.iv_play_music = Utils.findRequiredViewAsType(source, R.id.iv_play_music, "field 'iv_play_music'", ImageView.class);
    target.iv_last = Utils.findRequiredViewAsType(source, R.id.iv_last, "field 'iv_last'", ImageView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.iv_no_comment = Utils.findRequiredViewAsType(source, R.id.iv_no_comment, "field 'iv_no_comment'", ImageView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    target.fl_option = Utils.findRequiredViewAsType(source, R.id.fl_option, "field 'fl_option'", FrameLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_cur_time = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tv_cur_time'", TextView.class);
    target.tv_totle_time = Utils.findRequiredViewAsType(source, R.id.tv_totle_time, "field 'tv_totle_time'", TextView.class);
    target.ib_send = Utils.findRequiredViewAsType(source, R.id.ib_send, "field 'ib_send'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_play_num = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    // The result is a plain View, so no class check is made for this id.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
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
    RelaxHeartMusicPlayActivity target = this.target;
    // A second unbind, or any call after the target was cleared, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the binder stops pointing at the activity.
    this.target = null;

    // Dropping each view reference lets the activity let go of its view tree. The fields are only
    // nulled, and the views themselves are left untouched.
    target.iv_play_music = null;
    target.iv_last = null;
    target.iv_collect = null;
    target.iv_no_comment = null;
    target.iv_next = null;
    target.iv_back = null;
    target.iv_rotate = null;
    target.image_bg = null;
    target.fl_option = null;
    target.toolbar_title = null;
    target.tv_cur_time = null;
    target.tv_totle_time = null;
    target.ib_send = null;
    target.tv_comment_num = null;
    target.tv_play_num = null;
    target.seek_bar = null;
    target.v_status = null;
    target.ll_input = null;
    target.ll_niming = null;
    target.iv_niming = null;
    target.rl_comment = null;
    target.et_content = null;
    target.recycle_view = null;
    target.view_shallow = null;
  }
}
