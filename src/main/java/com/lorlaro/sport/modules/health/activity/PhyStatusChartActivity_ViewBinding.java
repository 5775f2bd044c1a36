/*
 * Binds views from the status-chart activity's layout into that activity's fields, and sends
 * clicks on five views to its single click(View) method, using ButterKnife helpers. The
 * constructor looks up each view under a root and stores it on the target. It also keeps the
 * clickable views in its own fields, and unbind() later reverses all of this. Construct it only
 * after the activity's layout is set, and call unbind() at most once.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.FlowViewLayout;
import com.lorlaro.sport.modules.health.weight.PhysicalConditionBarChart;

public class PhyStatusChartActivity_ViewBinding implements Unbinder {
  private PhyStatusChartActivity target;

  /**
   * Each of the five fields below holds one clickable view so that unbind() can detach its
   * listener; of these, only tv_date is also stored on the target.
   */
  private View view7f090755;

  private View view7f090779;

  private View view7f090835;

  private View view7f0903d5;

  private View view7f0903d8;

  public PhyStatusChartActivity_ViewBinding(PhyStatusChartActivity target) {
    // The window's decor view is the root, so every required id must already be in the activity's
    // content, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PhyStatusChartActivity_ViewBinding(final PhyStatusChartActivity target, View source) {
    this.target = target;

    View view;
    target.iv_other = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'iv_other'", ImageView.class);
    target.iv_normal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'iv_normal'", ImageView.class);
    target.ed_qita = Utils.findRequiredViewAsType(source, R.id.ed_qita, "field 'ed_qita'", EditText.class);
    target.py_chart = Utils.findRequiredViewAsType(source, R.id.py_chart, "field 'py_chart'", PhysicalConditionBarChart.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowViewLayout.class);
    target.flowlayout_status = Utils.findRequiredViewAsType(source, R.id.flowlayout_status, "field 'flowlayout_status'", FlowViewLayout.class);
    // tv_date is both a bound field and a click source, so it is found once as a plain View, cast
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f090755 = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled on
    // the main thread, so a double tap calls click once; every listener passes the tapped view, so
    // click can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    view7f090779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'click'");
    view7f090835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'click'");
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'click'");
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhyStatusChartActivity target = this.target;
    // Because target is cleared first, a second unbind() fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_other = null;
    target.iv_normal = null;
    target.ed_qita = null;
    target.py_chart = null;
    target.flowlayout = null;
    target.flowlayout_status = null;
    target.tv_date = null;
    target.parent = null;

    // Each listener holds the activity, so removing it keeps a view that outlives this binding
    // from keeping the activity reachable.
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
    view7f090835.setOnClickListener(null);
    view7f090835 = null;
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
  }
}
