/*
 * Binds the activity's annotated view fields to views in its layout, and clears them again in
 * unbind. The one-argument constructor looks the views up in the activity window's decor view.
 * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if a view id is
 * missing or has the wrong type. unbind nulls each bound field and works once; a second call
 * throws IllegalStateException.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.BlurringView;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.sport.modules.health.weight.CircularProgressView;

import pl.droidsonroids.gif.GifImageView;

public class RelaxHeartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RelaxHeartActivity target;

  public RelaxHeartActivity_ViewBinding(RelaxHeartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelaxHeartActivity_ViewBinding(RelaxHeartActivity target, View source) {
    this.target = target;

    target.image_gaosi = Utils.findRequiredViewAsType(source, R.id.image_gaosi, "field 'image_gaosi'", ImageView.class);
    target.blur_view = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blur_view'", BlurringView.class);
    target.iv_next_random = Utils.findRequiredViewAsType(source, R.id.iv_next_random, "field 'iv_next_random'", ImageView.class);
    target.bolang = Utils.findRequiredViewAsType(source, R.id.bolang, "field 'bolang'", GifImageView.class);
    target.iv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress_view'", CircularProgressView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", MyRecycleView.class);
    target.recycle_view2 = Utils.findRequiredViewAsType(source, R.id.recycle_view2, "field 'recycle_view2'", MyRecycleView.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    target.tv_music_time = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tv_music_time'", TextView.class);
    target.random_image = Utils.findRequiredViewAsType(source, R.id.random_image, "field 'random_image'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RelaxHeartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call hits the
    // exception above.
    this.target = null;

    target.image_gaosi = null;
    target.blur_view = null;
    target.iv_next_random = null;
    target.bolang = null;
    target.iv_pause = null;
    target.progress_view = null;
    target.recycle_view = null;
    target.recycle_view2 = null;
    target.tv_music_name = null;
    target.tv_theme = null;
    target.tv_music_time = null;
    target.random_image = null;
  }
}
