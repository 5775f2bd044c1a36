/*
 * Fills the training-detail activity's view fields from its layout and clears them again; it binds
 * no click handling. The two-argument constructor does all the lookups. Each one requires the id
 * to exist under the given root and the view to match the declared type, and fails with an
 * exception otherwise. unbind() nulls the same set of fields and refuses a second call, so adding
 * or removing a field means editing both methods.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;

public class PhysicalTrainDetailActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind(); the null state marks the binding as
   * spent.
   */
  private PhysicalTrainDetailActivity target;

  public PhysicalTrainDetailActivity_ViewBinding(PhysicalTrainDetailActivity target) {
    // The search is rooted at the decor view, which holds the content set by the activity, so this
    // must run after the layout has been inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalTrainDetailActivity_ViewBinding(PhysicalTrainDetailActivity target, View source) {
    // Only the target is kept; no view references are stored here, because unbind() only needs to
    // reach the target's fields.
    this.target = target;

    // Plain findRequiredView returns an untyped View and is used where no narrower type is needed;
    // it still throws if the id is absent.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    // Field names need not match ids: mTablayout comes from tab_layout and mViewPager from
    // viewpager, so look up ids in the layout rather than by field name.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_theme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'iv_theme'", ImageView.class);
    target.iv_mohu = Utils.findRequiredViewAsType(source, R.id.iv_mohu, "field 'iv_mohu'", ImageView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_start1 = Utils.findRequiredViewAsType(source, R.id.tv_start1, "field 'tv_start1'", TextView.class);
    target.tv_start_text = Utils.findRequiredViewAsType(source, R.id.tv_start_text, "field 'tv_start_text'", TextView.class);
    target.rl_start = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rl_start'", RelativeLayout.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.rl_detail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rl_detail'", RelativeLayout.class);
    target.iv_back_preview_detail = Utils.findRequiredViewAsType(source, R.id.iv_back_preview_detail, "field 'iv_back_preview_detail'", ImageView.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", RelativeLayout.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.ib_send = Utils.findRequiredViewAsType(source, R.id.ib_send, "field 'ib_send'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_train_times = Utils.findRequiredViewAsType(source, R.id.tv_train_times, "field 'tv_train_times'", TextView.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    target.tv_detail_child_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_child_name, "field 'tv_detail_child_name'", TextView.class);
    target.view_shallow = Utils.findRequiredView(source, R.id.view_shallow, "field 'view_shallow'");
    target.ll_niming = Utils.findRequiredViewAsType(source, R.id.ll_niming, "field 'll_niming'", LinearLayout.class);
    target.head_image_recycle = Utils.findRequiredViewAsType(source, R.id.head_image_recycle, "field 'head_image_recycle'", FrameLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", TextView.class);
    // Each lookup checks the class given here against the actual view, so changing a widget's type
    // in the layout without updating this line throws at bind time.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    PhysicalTrainDetailActivity target = this.target;
    // Throwing on a second call exposes a double unbind instead of hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; the views and their state are left untouched,
    // and any of these fields read after this returns null.
    target.view_status = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.iv_back = null;
    target.iv_theme = null;
    target.iv_mohu = null;
    target.tv_start = null;
    target.tv_start1 = null;
    target.tv_start_text = null;
    target.rl_start = null;
    target.rl_comment = null;
    target.rl_detail = null;
    target.iv_back_preview_detail = null;
    target.iv_niming = null;
    target.ll_input = null;
    target.rl_data = null;
    target.rl_no_data = null;
    target.et_content = null;
    target.tv_comment = null;
    target.ib_send = null;
    target.tv_name = null;
    target.tv_train_times = null;
    target.tv_theme = null;
    target.tv_detail_child_name = null;
    target.view_shallow = null;
    target.ll_niming = null;
    target.head_image_recycle = null;
    target.webview = null;
    target.jz_video = null;
  }
}
