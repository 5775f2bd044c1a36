/*
 * Finds the run-detail screen's views in a root view and assigns each one to the matching field of
 * a SportDetailActivity, through ButterKnife's required-view helpers. Called with only the
 * activity, it uses the window's decor view as the root. unbind() sets all of those fields back to
 * null and can succeed only once per instance, because it clears the target before returning.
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
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.modules.health.weight.WeekSportChartView;

/**
 * An Unbinder, so whoever holds the binding calls unbind() when the activity's views are to be
 * released.
 */
public class SportDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); that null check is what detects a
     * repeated unbind.
     */
    private SportDetailActivity target;

    /**
     * Searches the whole window hierarchy by passing the decor view as the root.
     */
    public SportDetailActivity_ViewBinding(SportDetailActivity sportDetailActivity) {
        this(sportDetailActivity, sportDetailActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under the root or the found view has the wrong
     * class, and the error names the field through the quoted string. Fields are set one after
     * another, so an exception partway leaves the earlier ones assigned.
     */
    public SportDetailActivity_ViewBinding(SportDetailActivity sportDetailActivity, View view) {
        this.target = sportDetailActivity;
        // The two status-bar spacers are plain Views, so they use findRequiredView with no type
        // check.
        sportDetailActivity.v_status1 = Utils.findRequiredView(view, R.id.v_status1, "field 'v_status1'");
        sportDetailActivity.v_status = Utils.findRequiredView(view, R.id.v_status, "field 'v_status'");
        sportDetailActivity.list_paihang = Utils.findRequiredViewAsType(view, R.id.list_paihang, "field 'list_paihang'", MyListView.class);
        sportDetailActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // This field may be set back to null by unbind(), which is why the activity's delayed
        // endRefresh looks the layout up by id when the field is null.
        sportDetailActivity.swipe_layout = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
        sportDetailActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        sportDetailActivity.rl_top_bg = Utils.findRequiredViewAsType(view, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
        sportDetailActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        sportDetailActivity.tv_km = Utils.findRequiredViewAsType(view, R.id.tv_km, "field 'tv_km'", TextView.class);
        sportDetailActivity.tv_step_in_result = Utils.findRequiredViewAsType(view, R.id.tv_step_in_result, "field 'tv_step_in_result'", TextView.class);
        sportDetailActivity.tv_peisu_in_result = Utils.findRequiredViewAsType(view, R.id.tv_peisu_in_result, "field 'tv_peisu_in_result'", TextView.class);
        sportDetailActivity.tv_duration_in_result = Utils.findRequiredViewAsType(view, R.id.tv_duration_in_result, "field 'tv_duration_in_result'", TextView.class);
        sportDetailActivity.tv_kaluli = Utils.findRequiredViewAsType(view, R.id.tv_kaluli, "field 'tv_kaluli'", TextView.class);
        sportDetailActivity.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        sportDetailActivity.tv_paiming = Utils.findRequiredViewAsType(view, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
        sportDetailActivity.tv_score = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tv_score'", TextView.class);
        sportDetailActivity.week_chart = Utils.findRequiredViewAsType(view, R.id.week_chart, "field 'week_chart'", WeekSportChartView.class);
        sportDetailActivity.iv_head = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    }

    /**
     * Nulls each view field assigned in the constructor, including swipe_layout, which the
     * activity's scroll listener and delayed refresh code check for null.
     */
    public void unbind() {
        SportDetailActivity sportDetailActivity = this.target;
        if (sportDetailActivity != null) {
            // The target is dropped first, so any later call sees null and throws.
            this.target = null;
            sportDetailActivity.v_status1 = null;
            sportDetailActivity.v_status = null;
            sportDetailActivity.list_paihang = null;
            sportDetailActivity.iv_back = null;
            sportDetailActivity.swipe_layout = null;
            sportDetailActivity.scrollView = null;
            sportDetailActivity.rl_top_bg = null;
            sportDetailActivity.title = null;
            sportDetailActivity.tv_km = null;
            sportDetailActivity.tv_step_in_result = null;
            sportDetailActivity.tv_peisu_in_result = null;
            sportDetailActivity.tv_duration_in_result = null;
            sportDetailActivity.tv_kaluli = null;
            sportDetailActivity.tv_name = null;
            sportDetailActivity.tv_paiming = null;
            sportDetailActivity.tv_score = null;
            sportDetailActivity.week_chart = null;
            sportDetailActivity.iv_head = null;
            return;
        }
        // Thrown when unbind() is called on this instance for a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
