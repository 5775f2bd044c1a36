/*
 * Connects AssessmentResultActivity's @BindView fields to views found under a root view and routes
 * clicks on three views to its click method, each through a DebouncingOnClickListener. The clicked
 * views are kept in fields so unbind can detach their listeners later. unbind also nulls the
 * activity's view fields and may be called only once.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;

public class AssessmentResultActivity_ViewBinding implements Unbinder {
  private AssessmentResultActivity target;

  private View view7f0906f5;

  private View view7f090587;

  private View view7f0908ec;

  @UiThread
  public AssessmentResultActivity_ViewBinding(AssessmentResultActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentResultActivity_ViewBinding(final AssessmentResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, instead of leaving a null field.
    target.result_list = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'result_list'", MyRecycleView.class);
    target.tv_xiang_num = Utils.findRequiredViewAsType(source, R.id.tv_xiang_num, "field 'tv_xiang_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assess_agine, "field 'tv_assess_agine' and method 'click'");
    target.tv_assess_agine = Utils.castView(view, R.id.tv_assess_agine, "field 'tv_assess_agine'", TextView.class);
    // Kept only so unbind can clear this view's click listener.
    view7f0906f5 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_watch_video, "field 'rl_watch_video' and method 'click'");
    target.rl_watch_video = Utils.castView(view, R.id.rl_watch_video, "field 'rl_watch_video'", RelativeLayout.class);
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_unormal = Utils.findRequiredViewAsType(source, R.id.ll_unormal, "field 'll_unormal'", ScrollView.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", FrameLayout.class);
    // tv_start_assess_again has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_start_assess_again, "method 'click'");
    view7f0908ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentResultActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result_list = null;
    target.tv_xiang_num = null;
    target.tv_assess_agine = null;
    target.rl_watch_video = null;
    target.ll_unormal = null;
    target.ll_normal = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f0906f5.setOnClickListener(null);
    view7f0906f5 = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
    view7f0908ec.setOnClickListener(null);
    view7f0908ec = null;
  }
}
