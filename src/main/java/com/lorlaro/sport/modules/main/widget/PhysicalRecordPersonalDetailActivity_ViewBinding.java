/*
 * ButterKnife view binding for the detail activity: the constructor looks up each view id in a
 * root view and assigns it to the matching activity field, and unbind clears those fields again.
 * Each lookup is required: a missing view or one of the wrong class throws, with the quoted field
 * name in the message. Binding must therefore run after the activity's layout is set.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.MyScrollView;

public class PhysicalRecordPersonalDetailActivity_ViewBinding implements Unbinder {
  private PhysicalRecordPersonalDetailActivity target;

  public PhysicalRecordPersonalDetailActivity_ViewBinding(
      PhysicalRecordPersonalDetailActivity target) {
    // Uses the window's decor view as root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalRecordPersonalDetailActivity_ViewBinding(
      PhysicalRecordPersonalDetailActivity target, View source) {
    this.target = target;

    // The string argument serves only to name the field in the exception thrown when the id is
    // absent.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'scrollView'", MyScrollView.class);
    target.v_bar_chart = Utils.findRequiredViewAsType(source, R.id.v_bar_chart, "field 'v_bar_chart'", PhyscialVerticalBarChart.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.jianyi_listview = Utils.findRequiredViewAsType(source, R.id.jianyi_listview, "field 'jianyi_listview'", MyListView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_choose_year = Utils.findRequiredViewAsType(source, R.id.tv_choose_year, "field 'tv_choose_year'", TextView.class);
    target.tv_jianyi_tag = Utils.findRequiredViewAsType(source, R.id.tv_jianyi_tag, "field 'tv_jianyi_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    PhysicalRecordPersonalDetailActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.refresh_layout = null;
    target.scrollView = null;
    target.v_bar_chart = null;
    target.listview = null;
    target.jianyi_listview = null;
    target.ll_no_data = null;
    target.ll_all = null;
    target.tv_year = null;
    target.tv_status = null;
    target.tv_choose_year = null;
    target.tv_jianyi_tag = null;
  }
}
