/*
 * Connects a HeartHealthAssessmentResultActivity to its layout: the constructors fill thirteen
 * view fields of the activity by id lookup, and unbind sets all of them back to null so the
 * activity no longer holds the views. The lookups search the given root view, so it must already
 * contain the inflated layout.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.modules.health.weight.HeartAssessmentChartView;
import com.lorlaro.sport.modules.health.weight.HeartYinZiBarChart;

public class HeartHealthAssessmentResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private HeartHealthAssessmentResultActivity target;

  public HeartHealthAssessmentResultActivity_ViewBinding(HeartHealthAssessmentResultActivity target) {
    // The decor view is the window's top view, so any id in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public HeartHealthAssessmentResultActivity_ViewBinding(HeartHealthAssessmentResultActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail on the spot, naming the quoted
    // field in the error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.yinzi_chart = Utils.findRequiredViewAsType(source, R.id.yinzi_chart, "field 'yinzi_chart'", HeartYinZiBarChart.class);
    // tv_heart_plan is looked up as a RelativeLayout, so the activity's field must keep that type
    // or the class check fails.
    target.tv_heart_plan = Utils.findRequiredViewAsType(source, R.id.tv_heart_plan, "field 'tv_heart_plan'", RelativeLayout.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_result_detail = Utils.findRequiredViewAsType(source, R.id.tv_result_detail, "field 'tv_result_detail'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", RoundTextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", RoundTextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.step_view = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'step_view'", HeartAssessmentChartView.class);
    target.iv_zhizhen = Utils.findRequiredViewAsType(source, R.id.iv_zhizhen, "field 'iv_zhizhen'", ImageView.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", MyGridView.class);
    target.grid_view2 = Utils.findRequiredViewAsType(source, R.id.grid_view2, "field 'grid_view2'", MyGridView.class);
    target.yinzi_list = Utils.findRequiredViewAsType(source, R.id.yinzi_list, "field 'yinzi_list'", MyListView.class);
  }

  @Override
  public void unbind() {
    HeartHealthAssessmentResultActivity target = this.target;
    // Throws on a second call; target is first copied to a local so the fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.yinzi_chart = null;
    target.tv_heart_plan = null;
    target.tv_tag = null;
    target.tv_result_detail = null;
    target.tv_score = null;
    target.tv_result = null;
    target.ll_bg = null;
    target.step_view = null;
    target.iv_zhizhen = null;
    target.grid_view = null;
    target.grid_view2 = null;
    target.yinzi_list = null;
  }
}
