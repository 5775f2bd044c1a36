/*
 * Binds the views that SportScoreResultActivity marks with @BindView: the constructor looks up
 * each id under a root view and assigns it to the activity's field, and unbind clears those fields
 * again. It must be built after the activity's content view is set, and unbind works only once.
 */
package com.lorlaro.sport.modules.aisport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ProgressTextBar;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerSport;

public class SportScoreResultActivity_ViewBinding implements Unbinder {
  private SportScoreResultActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public SportScoreResultActivity_ViewBinding(SportScoreResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
   * naming the field in the message.
   */
  public SportScoreResultActivity_ViewBinding(SportScoreResultActivity target, View source) {
    this.target = target;

    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayerSport.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);
    target.iv_tab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'iv_tab'", ImageView.class);
    target.tv_reach = Utils.findRequiredViewAsType(source, R.id.tv_reach, "field 'tv_reach'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_limit_ts = Utils.findRequiredViewAsType(source, R.id.tv_limit_ts, "field 'tv_limit_ts'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.pb_upload = Utils.findRequiredViewAsType(source, R.id.pb_upload, "field 'pb_upload'", ProgressTextBar.class);
    target.tv_reset_submit = Utils.findRequiredViewAsType(source, R.id.tv_reset_submit, "field 'tv_reset_submit'", TextView.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
  }

  /**
   * Clears the target reference before nulling the fields, so a second call finds null and throws.
   */
  @Override
  public void unbind() {
    SportScoreResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.tv_name = null;
    target.tv_target = null;
    target.iv_tab = null;
    target.tv_reach = null;
    target.tv_time = null;
    target.tv_value = null;
    target.tv_limit_ts = null;
    target.tv_reset = null;
    target.tv_submit = null;
    target.pb_upload = null;
    target.tv_reset_submit = null;
    target.rl_share = null;
  }
}
