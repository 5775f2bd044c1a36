/*
 * Connects the view fields of HealthQuestionExpertDetailActivity to the views of its layout and
 * releases them again. The constructors look up each required view by ID under a root view and
 * assign it to the matching field of the activity. unbind nulls those same fields and the stored
 * target. The one-argument constructor uses the window's decor view as the root, so it has to run
 * after the content view is set.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.FlowLayout;

public class HealthQuestionExpertDetailActivity_ViewBinding implements Unbinder {
  private HealthQuestionExpertDetailActivity target;

  public HealthQuestionExpertDetailActivity_ViewBinding(
      HealthQuestionExpertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthQuestionExpertDetailActivity_ViewBinding(HealthQuestionExpertDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type makes the helper fail here,
    // and the quoted field name is used in its message.
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", FlowLayout.class);
    target.tv_ask = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tv_ask'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jigou = Utils.findRequiredViewAsType(source, R.id.tv_jigou, "field 'tv_jigou'", TextView.class);
    target.tv_answer_num = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tv_answer_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthQuestionExpertDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flow_layout = null;
    target.tv_ask = null;
    target.tv_name = null;
    target.tv_jigou = null;
    target.tv_answer_num = null;
    target.tv_like_num = null;
    target.tv_jianjie = null;
    target.iv_head = null;
  }
}
