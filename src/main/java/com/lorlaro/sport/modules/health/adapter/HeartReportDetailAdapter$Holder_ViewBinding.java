/*
 * Connects a HeartReportDetailAdapter.Holder to its row views and later disconnects them: the
 * constructor looks up four ids under the source view and stores each in the matching holder
 * field, and unbind sets those fields back to null.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HeartReportDetailAdapter$Holder_ViewBinding implements Unbinder {
  private HeartReportDetailAdapter.Holder target;

  public HeartReportDetailAdapter$Holder_ViewBinding(HeartReportDetailAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    HeartReportDetailAdapter.Holder target = this.target;
    // A second unbind throws because the first call already cleared target, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvScore = null;
    target.tvDes = null;
    target.view = null;
  }
}
