/*
 * Connects HealthFragment's ten bound fields to views found under the given root, and wires the
 * filter icon and the "more project detail" view to the fragment's click method. Both listeners
 * are debouncing wrappers that forward the tapped view, so click tells them apart by id. The two
 * clickable views are kept in fields so unbind can detach their listeners, since those listeners
 * hold a reference to the fragment. unbind then nulls every field it set, and calling it twice
 * throws.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyListView;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  private View ivFliterView;
  private View tvMoreProjectDetailView;

  /**
   * Unlike the activity binding, the root view is passed in by the caller; it is normally the
   * fragment's inflated layout.
   */
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_health_examination = Utils.findRequiredViewAsType(source, R.id.tv_health_examination, "field 'tv_health_examination'", TextView.class);
    target.tv_semester = Utils.findRequiredViewAsType(source, R.id.tv_semester, "field 'tv_semester'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.list_left = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'list_left'", MyListView.class);
    target.list_right = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'list_right'", MyListView.class);
    // The view is stored before its listener is attached so that unbind can reach it later.
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled.
    view = Utils.findRequiredView(source, R.id.iv_fliter, "method 'click'");
    ivFliterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_project_detail, "method 'click'");
    tvMoreProjectDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // Throws on a second call, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.tv_health_examination = null;
    target.tv_semester = null;
    target.tv_time = null;
    target.refresh_layout = null;
    target.scrollView = null;
    target.ll = null;
    target.no_data = null;
    target.list_left = null;
    target.list_right = null;

    // Removing the listeners releases the anonymous listener objects, which capture target, so the
    // views no longer keep the fragment reachable.
    ivFliterView.setOnClickListener(null);
    ivFliterView = null;
    tvMoreProjectDetailView.setOnClickListener(null);
    tvMoreProjectDetailView = null;
  }
}
