/*
 * Connects a JkdActivity to the views of its layout and later detaches them. The constructor looks
 * up each view by resource id under a root view and writes it straight into the activity's fields,
 * so those fields must be reachable from this package and their types must match the class given
 * for each lookup. unbind reverses this by nulling the same fields; it may run only once per
 * binding object, and the activity must not use the fields afterwards.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;

public class JkdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared by unbind, which uses null here to
   * detect a second call.
   */
  private JkdActivity target;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window content;
   * the content view must already be set, or the required lookups below fail.
   */
  public JkdActivity_ViewBinding(JkdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup stops construction with an IllegalStateException naming the field if the id is
   * absent under source, so one missing view aborts the binding after the earlier fields were
   * already assigned.
   */
  public JkdActivity_ViewBinding(JkdActivity target, View source) {
    this.target = target;

    // These two are taken as plain View with no cast, so any view type carrying these ids is
    // accepted.
    target.v_status1 = Utils.findRequiredView(source, R.id.v_status1, "field 'v_status1'");
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    // The AsType lookups also check the found view against the given class and throw the same
    // exception on a mismatch, e.g. if the view with id gridview_qiandao is not a MyGridView.
    target.gridview_qiandao = Utils.findRequiredViewAsType(source, R.id.gridview_qiandao, "field 'gridview_qiandao'", MyGridView.class);
    target.gridview_duihuan = Utils.findRequiredViewAsType(source, R.id.gridview_duihuan, "field 'gridview_duihuan'", MyGridView.class);
    target.list_jkd = Utils.findRequiredViewAsType(source, R.id.list_jkd, "field 'list_jkd'", MyListView.class);
    target.tv_jkd_record = Utils.findRequiredViewAsType(source, R.id.tv_jkd_record, "field 'tv_jkd_record'", TextView.class);
    target.tv_jkd_num = Utils.findRequiredViewAsType(source, R.id.tv_jkd_num, "field 'tv_jkd_num'", TextView.class);
    target.tv_qiandao_content = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_content, "field 'tv_qiandao_content'", TextView.class);
    target.tv_qiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    target.tv_health_plan = Utils.findRequiredViewAsType(source, R.id.tv_health_plan, "field 'tv_health_plan'", TextView.class);
    target.tv_health_plan_status = Utils.findRequiredViewAsType(source, R.id.tv_health_plan_status, "field 'tv_health_plan_status'", TextView.class);
    target.iv_health_plan_status = Utils.findRequiredViewAsType(source, R.id.iv_health_plan_status, "field 'iv_health_plan_status'", ImageView.class);
    target.tv_tixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tv_tixing'", TextView.class);
    target.tv_tixing_status = Utils.findRequiredViewAsType(source, R.id.tv_tixing_status, "field 'tv_tixing_status'", TextView.class);
    target.iv_tixing_status = Utils.findRequiredViewAsType(source, R.id.iv_tixing_status, "field 'iv_tixing_status'", ImageView.class);
    target.tv_touxiang = Utils.findRequiredViewAsType(source, R.id.tv_touxiang, "field 'tv_touxiang'", TextView.class);
    target.tv_touxiang_status = Utils.findRequiredViewAsType(source, R.id.tv_touxiang_status, "field 'tv_touxiang_status'", TextView.class);
    target.iv_touxiang_status = Utils.findRequiredViewAsType(source, R.id.iv_touxiang_status, "field 'iv_touxiang_status'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.img_more_duihuan = Utils.findRequiredViewAsType(source, R.id.img_more_duihuan, "field 'img_more_duihuan'", FrameLayout.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    target.iv_noshangpin = Utils.findRequiredViewAsType(source, R.id.iv_noshangpin, "field 'iv_noshangpin'", ImageView.class);
    target.tv_no_shangpin = Utils.findRequiredViewAsType(source, R.id.tv_no_shangpin, "field 'tv_no_shangpin'", TextView.class);
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  /**
   * Called when the activity no longer needs its views; afterwards the bound fields read as null.
   */
  @Override
  public void unbind() {
    JkdActivity target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so the activity holds no view
    // references after unbinding.
    target.v_status1 = null;
    target.v_status = null;
    target.gridview_qiandao = null;
    target.gridview_duihuan = null;
    target.list_jkd = null;
    target.tv_jkd_record = null;
    target.tv_jkd_num = null;
    target.tv_qiandao_content = null;
    target.tv_qiandao = null;
    target.tv_health_plan = null;
    target.tv_health_plan_status = null;
    target.iv_health_plan_status = null;
    target.tv_tixing = null;
    target.tv_tixing_status = null;
    target.iv_tixing_status = null;
    target.tv_touxiang = null;
    target.tv_touxiang_status = null;
    target.iv_touxiang_status = null;
    target.iv_back = null;
    target.img_more_duihuan = null;
    target.swipe_layout = null;
    target.scrollView = null;
    target.ll_rule = null;
    target.iv_noshangpin = null;
    target.tv_no_shangpin = null;
    target.rl_top_bg = null;
    target.title = null;
  }
}
