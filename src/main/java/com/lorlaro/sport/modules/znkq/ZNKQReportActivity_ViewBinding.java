/*
 * Connects each view field of ZNKQReportActivity to its layout view by id, and on unbind sets
 * those fields back to null. Only the view fields are handled; the two adapters are created in the
 * activity's own code. Because lookups go through the given root view, that view must already
 * contain the activity layout.
 */
package com.lorlaro.sport.modules.znkq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class ZNKQReportActivity_ViewBinding implements Unbinder {
  private ZNKQReportActivity target;

  /**
   * Uses the window's decor view as the root, so this constructor only works after setContentView
   * has inflated activity_znkq_report.
   */
  public ZNKQReportActivity_ViewBinding(ZNKQReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZNKQReportActivity_ViewBinding(ZNKQReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class, with
    // the quoted field name in the message.
    target.ll_analysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'll_analysis'", LinearLayout.class);
    target.iv_load_pic = Utils.findRequiredViewAsType(source, R.id.iv_load_pic, "field 'iv_load_pic'", ImageView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.tv_refresh_2 = Utils.findRequiredViewAsType(source, R.id.tv_refresh_2, "field 'tv_refresh_2'", TextView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", NestedScrollView.class);
    target.ll_status_1 = Utils.findRequiredViewAsType(source, R.id.ll_status_1, "field 'll_status_1'", LinearLayout.class);
    target.ll_status_2 = Utils.findRequiredViewAsType(source, R.id.ll_status_2, "field 'll_status_2'", LinearLayout.class);
    target.tv_retest_1 = Utils.findRequiredViewAsType(source, R.id.tv_retest_1, "field 'tv_retest_1'", TextView.class);
    target.tv_retest_2 = Utils.findRequiredViewAsType(source, R.id.tv_retest_2, "field 'tv_retest_2'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_list_abnormal = Utils.findRequiredViewAsType(source, R.id.rv_list_abnormal, "field 'rv_list_abnormal'", RecyclerView.class);
    target.rl_info = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    target.iv_record = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'iv_record'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target on the first call makes any second unbind throw IllegalStateException
    // instead of silently doing nothing.
    ZNKQReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, so any later callback that
    // touches them would hit null.
    target.ll_analysis = null;
    target.iv_load_pic = null;
    target.tv_refresh = null;
    target.tv_refresh_2 = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.cl_content = null;
    target.ll_status_1 = null;
    target.ll_status_2 = null;
    target.tv_retest_1 = null;
    target.tv_retest_2 = null;
    target.rv_list = null;
    target.rv_list_abnormal = null;
    target.rl_info = null;
    target.iv_record = null;
  }
}
