/*
 * Binds the seven view fields of HealthAiEvaluateActivity and sets them back to null on unbind;
 * the activity requests this through ButterKnife.bind(this) right after setContentView. Each field
 * is looked up by id under the source view and cast to its declared type. A lookup throws when the
 * id is absent.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.hjq.shape.view.ShapeTextView;

public class HealthAiEvaluateActivity_ViewBinding implements Unbinder {
  private HealthAiEvaluateActivity target;

  public HealthAiEvaluateActivity_ViewBinding(HealthAiEvaluateActivity target) {
    // The search root is the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HealthAiEvaluateActivity_ViewBinding(HealthAiEvaluateActivity target, View source) {
    this.target = target;

    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'llLoadingLayout'", LinearLayout.class);
    target.ivAiIllustration = Utils.findRequiredViewAsType(source, R.id.iv_ai_illustration, "field 'ivAiIllustration'", ImageView.class);
    target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'tvLoadingText'", TextView.class);
    target.tvViewReport = Utils.findRequiredViewAsType(source, R.id.tv_view_report, "field 'tvViewReport'", ShapeTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HealthAiEvaluateActivity target = this.target;
    // A second unbind throws, because the first call clears target. The fields are set to null so
    // the activity no longer holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportName = null;
    target.tvTime = null;
    target.llLoadingLayout = null;
    target.ivAiIllustration = null;
    target.tvLoadingText = null;
    target.tvViewReport = null;
    target.scrollView = null;
  }
}
