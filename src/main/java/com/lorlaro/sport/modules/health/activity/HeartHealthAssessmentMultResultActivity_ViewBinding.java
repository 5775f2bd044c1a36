/*
 * Connects a HeartHealthAssessmentMultResultActivity to the views of its layout: the constructors
 * look up nine views by id and store them in the activity's fields, and unbind later sets the same
 * fields back to null. The lookups search the given root view, so the layout must already be
 * inflated into it when the binding is built.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.RadarView;

public class HeartHealthAssessmentMultResultActivity_ViewBinding implements Unbinder {
  private HeartHealthAssessmentMultResultActivity target;

  public HeartHealthAssessmentMultResultActivity_ViewBinding(HeartHealthAssessmentMultResultActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public HeartHealthAssessmentMultResultActivity_ViewBinding(HeartHealthAssessmentMultResultActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class; the
    // quoted field name goes into that failure message.
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    target.etv = Utils.findRequiredViewAsType(source, R.id.etv, "field 'etv'", ExpandableTextView.class);
    target.yinzi_list = Utils.findRequiredViewAsType(source, R.id.yinzi_list, "field 'yinzi_list'", MyListView.class);
    target.tv_heart_plan = Utils.findRequiredViewAsType(source, R.id.tv_heart_plan, "field 'tv_heart_plan'", TextView.class);
    target.tv_restart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'tv_restart'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.av_test = Utils.findRequiredViewAsType(source, R.id.av_test, "field 'av_test'", RadarView.class);
  }

  @Override
  public void unbind() {
    HeartHealthAssessmentMultResultActivity target = this.target;
    // Because target is cleared before the fields are, a second unbind call lands here and throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_down = null;
    target.etv = null;
    target.yinzi_list = null;
    target.tv_heart_plan = null;
    target.tv_restart = null;
    target.tv_title = null;
    target.tv_info = null;
    target.ll_bottom = null;
    target.av_test = null;
  }
}
