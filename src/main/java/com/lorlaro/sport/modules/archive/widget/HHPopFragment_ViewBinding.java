/*
 * Binds HHPopFragment's nine view fields to views found by id in the given root, and unbind sets
 * them back to null and drops the fragment reference. ButterKnife.bind in
 * HHPopFragment.onCreateView reaches the constructor with the cached root view, so each view
 * creation fills the same fields again.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.SmartScrollView;
import com.lorlaro.sport.modules.health.weight.HeartAssessmentChartView;

public class HHPopFragment_ViewBinding implements Unbinder {

    private HHPopFragment target;

    /**
     * The root must contain all nine ids, which are looked up in order; a missing id or a view of
     * another type throws and leaves the remaining fields unset. scroll_view is the view handed to
     * setDragRecycleView, and iv_zhizhen is the image passed to the chart view.
     */
    public HHPopFragment_ViewBinding(HHPopFragment target, View source) {
        this.target = target;
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", SmartScrollView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_result_detail = Utils.findRequiredViewAsType(source, R.id.tv_result_detail, "field 'tv_result_detail'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", RoundTextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", RoundTextView.class);
        target.step_view = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'step_view'", HeartAssessmentChartView.class);
        target.iv_zhizhen = Utils.findRequiredViewAsType(source, R.id.iv_zhizhen, "field 'iv_zhizhen'", ImageView.class);
        target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", MyGridView.class);
        target.yinzi_list = Utils.findRequiredViewAsType(source, R.id.yinzi_list, "field 'yinzi_list'", MyListView.class);
    }

    @Override
    public void unbind() {
        HHPopFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind call throw; the fragment's fields are
            // then nulled so it stops holding the views.
            this.target = null;
            target.scroll_view = null;
            target.tv_name = null;
            target.tv_result_detail = null;
            target.tv_score = null;
            target.tv_result = null;
            target.step_view = null;
            target.iv_zhizhen = null;
            target.grid_view = null;
            target.yinzi_list = null;
        }
    }
}
