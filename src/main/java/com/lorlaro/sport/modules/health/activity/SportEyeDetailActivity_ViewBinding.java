/*
 * Connects each view field of SportEyeDetailActivity to its view in the layout, and clears those
 * fields again. The constructor looks up every id under a source view, casting wherever the field
 * has a specific view type. unbind nulls the same 24 fields so the activity no longer holds its
 * views, which is why the activity checks swipe_layout for null in callbacks that can run later.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.OrderFilterImageView;

public class SportEyeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private SportEyeDetailActivity target;

  public SportEyeDetailActivity_ViewBinding(SportEyeDetailActivity target) {
    // Uses the window's decor view as root so any id in the content view is found; this only works
    // after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SportEyeDetailActivity_ViewBinding(SportEyeDetailActivity target, View source) {
    this.target = target;

    // v_status is a plain View, so no cast is needed; a missing id throws an IllegalStateException
    // whose message names the field.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    // Besides requiring the id, this checks that the view is a MyListView and throws if it has
    // another class.
    target.list_paihang = Utils.findRequiredViewAsType(source, R.id.list_paihang, "field 'list_paihang'", MyListView.class);
    target.gridview_week = Utils.findRequiredViewAsType(source, R.id.gridview_week, "field 'gridview_week'", MyGridView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_leiji_day = Utils.findRequiredViewAsType(source, R.id.tv_leiji_day, "field 'tv_leiji_day'", TextView.class);
    target.tv_leiji_num = Utils.findRequiredViewAsType(source, R.id.tv_leiji_num, "field 'tv_leiji_num'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_leiji_num2 = Utils.findRequiredViewAsType(source, R.id.tv_leiji_num2, "field 'tv_leiji_num2'", TextView.class);
    target.tv_rank2 = Utils.findRequiredViewAsType(source, R.id.tv_rank2, "field 'tv_rank2'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", OrderFilterImageView.class);
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
    target.iv_tag2 = Utils.findRequiredViewAsType(source, R.id.iv_tag2, "field 'iv_tag2'", ImageView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll_bg_shallow = Utils.findRequiredViewAsType(source, R.id.ll_bg_shallow, "field 'll_bg_shallow'", RelativeLayout.class);
    target.ll_bg_shallow1 = Utils.findRequiredViewAsType(source, R.id.ll_bg_shallow1, "field 'll_bg_shallow1'", RelativeLayout.class);
    target.ll_bg_shallow2 = Utils.findRequiredViewAsType(source, R.id.ll_bg_shallow2, "field 'll_bg_shallow2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SportEyeDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding object stops
    // pointing at the activity.
    this.target = null;

    // Each field bound in the constructor is nulled here, matching the same set one for one.
    target.v_status = null;
    target.list_paihang = null;
    target.gridview_week = null;
    target.iv_back = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_leiji_day = null;
    target.tv_leiji_num = null;
    target.tv_rank = null;
    target.tv_leiji_num2 = null;
    target.tv_rank2 = null;
    target.title = null;
    target.title5 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.iv_order = null;
    target.iv_tag = null;
    target.iv_tag2 = null;
    target.swipe_layout = null;
    target.scrollView = null;
    target.ll_bg_shallow = null;
    target.ll_bg_shallow1 = null;
    target.ll_bg_shallow2 = null;
  }
}
