/*
 * Butter Knife view binding for SportReportActivity. It looks up the scroll view, list, refresh
 * button, header texts, and loading and error panels under a root view and assigns them to the
 * activity's fields. unbind nulls the same fields and rejects a second call.
 */
package com.lorlaro.sport.modules.aisport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class SportReportActivity_ViewBinding implements Unbinder {
  private SportReportActivity target;

  public SportReportActivity_ViewBinding(SportReportActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public SportReportActivity_ViewBinding(SportReportActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a mismatched view type throws here instead of
    // binding null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_submit_date = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tv_submit_date'", TextView.class);
    target.tv_avg_complete = Utils.findRequiredViewAsType(source, R.id.tv_avg_complete, "field 'tv_avg_complete'", TextView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
  }

  @Override
  public void unbind() {
    SportReportActivity target = this.target;
    // Clearing target first makes any second unbind throw before the activity's fields are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.recyclerView = null;
    target.tv_refresh = null;
    target.ll_head = null;
    target.tv_task_name = null;
    target.tv_submit_date = null;
    target.tv_avg_complete = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.tv_error = null;
  }
}
