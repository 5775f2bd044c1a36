/*
 * Wires the many view fields of a GrowUpDetailActivity to its layout and clears them again. Either
 * constructor fills the fields one by one from a root view, by default the window's decor view. A
 * missing id or a mismatched class stops construction at that field. unbind nulls the target
 * reference first and then every bound field, so a second unbind throws and the activity keeps no
 * views afterwards.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.CommentsView;
import com.lorlaro.sport.common.views.NormalIndCircleView;
import com.google.android.material.appbar.AppBarLayout;

public class GrowUpDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose package-visible fields are assigned; it is null after unbind.
   */
  private GrowUpDetailActivity target;

  /**
   * Delegates with the decor view as root, so it only works once the activity's content view has
   * been set; called earlier, the first lookup, image_viewpage, throws.
   */
  public GrowUpDetailActivity_ViewBinding(GrowUpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order listed. If, for example, tv_index were missing, image_viewpage and
   * indicator would already be assigned when the IllegalStateException naming tv_index escapes.
   */
  public GrowUpDetailActivity_ViewBinding(GrowUpDetailActivity target, View source) {
    this.target = target;

    target.image_viewpage = Utils.findRequiredViewAsType(source, R.id.image_viewpage, "field 'image_viewpage'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NormalIndCircleView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_goto_health_plan = Utils.findRequiredViewAsType(source, R.id.tv_goto_health_plan, "field 'tv_goto_health_plan'", TextView.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
    // The class passed in decides the check, not the field name: head_image_recycle must be a
    // FrameLayout in the layout, and ll_comment, ll_input and rl_health_plan further down must be
    // RelativeLayouts, or construction throws.
    target.head_image_recycle = Utils.findRequiredViewAsType(source, R.id.head_image_recycle, "field 'head_image_recycle'", FrameLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.iv_more_comment = Utils.findRequiredViewAsType(source, R.id.iv_more_comment, "field 'iv_more_comment'", ImageView.class);
    target.tv_more_comment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'tv_more_comment'", TextView.class);
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    target.scoll_grow_up = Utils.findRequiredViewAsType(source, R.id.scoll_grow_up, "field 'scoll_grow_up'", ScrollView.class);
    // The cast succeeds only if the layout inflated a SimpleDraweeView for image_music, so
    // changing that element's tag requires changing the class here as well.
    target.image_music = Utils.findRequiredViewAsType(source, R.id.image_music, "field 'image_music'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grow_up_content = Utils.findRequiredViewAsType(source, R.id.tv_grow_up_content, "field 'tv_grow_up_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_health_plan = Utils.findRequiredViewAsType(source, R.id.tv_health_plan, "field 'tv_health_plan'", TextView.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    target.image_support = Utils.findRequiredViewAsType(source, R.id.image_support, "field 'image_support'", ImageView.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", RelativeLayout.class);
    target.rl_music = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rl_music'", RelativeLayout.class);
    // CommentsView and, on the next line, ChatEditText are custom classes, and the layout must
    // declare those exact classes or subclasses for the cast to pass.
    target.commentImageView = Utils.findRequiredViewAsType(source, R.id.commentImageView, "field 'commentImageView'", CommentsView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ChatEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", RelativeLayout.class);
    target.rl_health_plan = Utils.findRequiredViewAsType(source, R.id.rl_health_plan, "field 'rl_health_plan'", RelativeLayout.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
    // circle_head is cast only to ImageView, so any ImageView subclass in the layout also
    // satisfies this lookup.
    target.circle_head = Utils.findRequiredViewAsType(source, R.id.circle_head, "field 'circle_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing the views, so that a repeated
    // unbind fails at the null check rather than nulling an already-released activity twice.
    GrowUpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment here pairs with a lookup in the constructor. When a field is added or
    // removed above, this list must change too, or the activity keeps a view reference after
    // release.
    target.image_viewpage = null;
    target.indicator = null;
    target.tv_index = null;
    target.tv_goto_health_plan = null;
    target.tv_good = null;
    target.head_image_recycle = null;
    target.tv_location = null;
    target.iv_more_comment = null;
    target.tv_more_comment = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.iv_play_pause = null;
    target.scoll_grow_up = null;
    target.image_music = null;
    target.tv_name = null;
    target.tv_grow_up_content = null;
    target.tv_time = null;
    target.tv_health_plan = null;
    target.tv_music_name = null;
    target.image_support = null;
    target.iv_comment = null;
    target.ll_comment = null;
    target.rl_music = null;
    target.commentImageView = null;
    target.et_content = null;
    target.tv_send = null;
    target.ll_input = null;
    target.rl_health_plan = null;
    target.fl_video = null;
    target.image_video = null;
    target.circle_head = null;
  }
}
