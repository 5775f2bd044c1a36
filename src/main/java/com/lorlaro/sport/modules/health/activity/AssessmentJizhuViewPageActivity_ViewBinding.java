/*
 * Connects AssessmentJizhuViewPageActivity's annotated fields to views in its layout by id, and
 * clears them again on unbind.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;

public class AssessmentJizhuViewPageActivity_ViewBinding implements Unbinder {
  private AssessmentJizhuViewPageActivity target;

  public AssessmentJizhuViewPageActivity_ViewBinding(AssessmentJizhuViewPageActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentJizhuViewPageActivity_ViewBinding(AssessmentJizhuViewPageActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with the given field description if the id is missing or the view
    // has the wrong type.
    target.sdv_hint_slide_right = Utils.findRequiredViewAsType(source, R.id.sdv_hint_slide_right, "field 'sdv_hint_slide_right'", SimpleDraweeView.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", RoundTextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AssessmentJizhuViewPageActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_hint_slide_right = null;
    target.v_status = null;
    target.iv_back = null;
    target.viewpage = null;
    target.tv_progress = null;
    target.tv_next = null;
    target.progress_bar = null;
  }
}
