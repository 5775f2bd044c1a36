/*
 * Binds each annotated view field of HeartReportDetailFragment to the view with the matching id
 * under the fragment's root view, and nulls each one in unbind. findRequiredViewAsType throws when
 * an id is absent or the view has another type, so a change to fragment_heart_report that removes
 * or retypes a view fails at bind time.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HeartReportDetailFragment_ViewBinding implements Unbinder {
  private HeartReportDetailFragment target;

  /**
   * Unlike the activity binding, there is no single-argument form, so the caller must pass the
   * fragment's inflated root view as source.
   */
  public HeartReportDetailFragment_ViewBinding(HeartReportDetailFragment target, View source) {
    this.target = target;

    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llAdvise = Utils.findRequiredViewAsType(source, R.id.ll_advise, "field 'llAdvise'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeartReportDetailFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
    target.tvTopTitle = null;
    target.tvScore = null;
    target.recyclerView = null;
    target.tvContent = null;
    target.tvSuggest = null;
    target.llReason = null;
    target.llBottom = null;
    target.llAdvise = null;
  }
}
