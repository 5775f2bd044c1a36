/*
 * Fills the seven @BindView fields of HeartDetailAdapter.Holder from a row view and sets them back
 * to null on unbind. Holder's constructor reaches this class through ButterKnife.bind.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HeartDetailAdapter$Holder_ViewBinding implements Unbinder {
  private HeartDetailAdapter.Holder target;

  public HeartDetailAdapter$Holder_ViewBinding(HeartDetailAdapter.Holder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chart_name, "field 'tvChartName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartDetailAdapter.Holder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvChartName = null;
    target.llTitle = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvState = null;
    target.tvDes = null;
  }
}
