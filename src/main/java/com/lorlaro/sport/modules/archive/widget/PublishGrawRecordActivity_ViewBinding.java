/*
 * Binds the views of a PublishGrawRecordActivity's layout to that activity's fields and later
 * releases them. The constructor looks up each id under a root view and checks the view's class.
 * It then assigns the view straight into the activity's field, so those fields are usable only
 * after construction. unbind() reverses this by nulling the same fields and dropping the stored
 * activity. That makes the object single-use: a second unbind() throws.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyEasyRecycleView;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.google.android.material.appbar.AppBarLayout;

public class PublishGrawRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays set from construction until unbind(), and unbind() treats null
   * here as a sign that the bindings were already cleared.
   */
  private PublishGrawRecordActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every view in the activity's window is
   * reachable. The activity's content view has to be set before this runs, or the required lookups
   * below fail.
   */
  public PublishGrawRecordActivity_ViewBinding(PublishGrawRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for cases where the views live under some view other than the decor
   * view. Every id below must be present under that root.
   */
  public PublishGrawRecordActivity_ViewBinding(PublishGrawRecordActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is not under source or the view is not of
    // the given class, and its error message uses the quoted field name. Binding therefore fails
    // at the first bad id rather than leaving a field null.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyEasyRecycleView.class);
    target.rl_music = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rl_music'", RelativeLayout.class);
    target.text_music = Utils.findRequiredViewAsType(source, R.id.text_music, "field 'text_music'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_paint = Utils.findRequiredViewAsType(source, R.id.text_paint, "field 'text_paint'", TextView.class);
    target.text_action = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'text_action'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.text_publish = Utils.findRequiredViewAsType(source, R.id.text_publish, "field 'text_publish'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.text_all = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'text_all'", TextView.class);
    target.text_friend = Utils.findRequiredViewAsType(source, R.id.text_friend, "field 'text_friend'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.image_clear_location = Utils.findRequiredViewAsType(source, R.id.image_clear_location, "field 'image_clear_location'", ImageView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.ll_action_type = Utils.findRequiredViewAsType(source, R.id.ll_action_type, "field 'll_action_type'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", TextView.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_video_image = Utils.findRequiredViewAsType(source, R.id.ll_video_image, "field 'll_video_image'", LinearLayout.class);
    target.tf_archive_type1 = Utils.findRequiredViewAsType(source, R.id.tf_archive_type1, "field 'tf_archive_type1'", TagFlowLayout.class);
    target.tf_archive_type2 = Utils.findRequiredViewAsType(source, R.id.tf_archive_type2, "field 'tf_archive_type2'", TagFlowLayout.class);
    target.tf_archive_type3 = Utils.findRequiredViewAsType(source, R.id.tf_archive_type3, "field 'tf_archive_type3'", TagFlowLayout.class);
    target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    target.image_music = Utils.findRequiredViewAsType(source, R.id.image_music, "field 'image_music'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so it can be cleared from this object first and still be used
    // to null the activity's fields.
    PublishGrawRecordActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no view
    // references after unbinding. A field added to the constructor needs a matching line here.
    target.al_main = null;
    target.rel_tool_bar = null;
    target.recyclerView = null;
    target.rl_music = null;
    target.text_music = null;
    target.text_time = null;
    target.text_paint = null;
    target.text_action = null;
    target.text_num = null;
    target.text_publish = null;
    target.edit_content = null;
    target.text_all = null;
    target.text_friend = null;
    target.tv_location = null;
    target.ll_location = null;
    target.image_clear_location = null;
    target.ll_type = null;
    target.ll_action_type = null;
    target.tv_type = null;
    target.image_type = null;
    target.tv_music_name = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_video_image = null;
    target.tf_archive_type1 = null;
    target.tf_archive_type2 = null;
    target.tf_archive_type3 = null;
    target.iv_play_pause = null;
    target.image_music = null;
  }
}
