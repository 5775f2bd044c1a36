/*
 * Connects StepDetailActivity's eighteen view fields to views in its layout and clears them again.
 * The constructors look up each id and assign the result directly to the activity's
 * package-visible fields, and unbind reverses this. step_view is bound as the stepCount package's
 * StepArcView, matching the type the activity declares. Both constructors run the same lookups;
 * only the source view differs.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.stepCount.StepArcView;
import com.lorlaro.sport.common.views.MyListView;

public class StepDetailActivity_ViewBinding implements Unbinder {
  private StepDetailActivity target;

  public StepDetailActivity_ViewBinding(StepDetailActivity target) {
    // Used when the activity itself is bound. The lookup source is the window's decor view, which
    // holds the content from setContentView, so binding has to happen after that call.
    this(target, target.getWindow().getDecorView());
  }

  public StepDetailActivity_ViewBinding(StepDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is of another type,
    // so the layout must contain all of these ids.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.step_view = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'step_view'", StepArcView.class);
    target.tv_more_user = Utils.findRequiredViewAsType(source, R.id.tv_more_user, "field 'tv_more_user'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_zhifang = Utils.findRequiredViewAsType(source, R.id.tv_zhifang, "field 'tv_zhifang'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_my_step = Utils.findRequiredViewAsType(source, R.id.tv_my_step, "field 'tv_my_step'", TextView.class);
    // These two fields are declared as plain View, so they use findRequiredView with no type check
    // or cast.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.view_status1 = Utils.findRequiredView(source, R.id.view_status1, "field 'view_status1'");
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.iv_30_day = Utils.findRequiredViewAsType(source, R.id.iv_30_day, "field 'iv_30_day'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.list_step = Utils.findRequiredViewAsType(source, R.id.list_step, "field 'list_step'", MyListView.class);
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StepDetailActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every view field is null, so any later access from the activity,
    // such as a delayed runnable or an Otto event, sees null.
    target.swipe_layout = null;
    target.step_view = null;
    target.tv_more_user = null;
    target.tv_cal = null;
    target.tv_juli = null;
    target.tv_target = null;
    target.iv_back = null;
    target.tv_zhifang = null;
    target.tv_name = null;
    target.tv_rank = null;
    target.tv_my_step = null;
    target.view_status = null;
    target.view_status1 = null;
    target.image_head = null;
    target.iv_30_day = null;
    target.scroll_view = null;
    target.list_step = null;
    target.rl_status = null;
  }
}
