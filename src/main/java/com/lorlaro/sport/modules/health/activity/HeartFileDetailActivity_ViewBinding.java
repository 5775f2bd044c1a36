/*
 * Binds the header, result and list views of HeartFileDetailActivity by id and clears them on
 * unbind. Each required lookup throws on a missing or mistyped view, and a second unbind throws
 * IllegalStateException.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HeartFileDetailActivity_ViewBinding implements Unbinder {
  private HeartFileDetailActivity target;

  /**
   * Uses the decor view as root, so setContentView must have run before this binding is created.
   */
  public HeartFileDetailActivity_ViewBinding(HeartFileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field names differ from ids here (tvTitle comes from tv_title), so the quoted field name is
   * what a lookup error reports.
   */
  public HeartFileDetailActivity_ViewBinding(HeartFileDetailActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.llSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    target.chartRecyclerView = Utils.findRequiredViewAsType(source, R.id.chart_recycler_view, "field 'chartRecyclerView'", RecyclerView.class);
    target.analyseRecyclerView = Utils.findRequiredViewAsType(source, R.id.analyse_recycler_view, "field 'analyseRecyclerView'", RecyclerView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    HeartFileDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, releasing the views held by the activity.
    target.toolbar_title = null;
    target.tvTitle = null;
    target.tvTestTime = null;
    target.tvUseTime = null;
    target.tvScore = null;
    target.tvResult = null;
    target.llSingle = null;
    target.chartRecyclerView = null;
    target.analyseRecyclerView = null;
    target.tvEnd = null;
  }
}
