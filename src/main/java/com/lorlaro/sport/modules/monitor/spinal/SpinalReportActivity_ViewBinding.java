/*
 * Fills SpinalReportActivity's annotated view fields with views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view, while
 * the other searches any root it is given. findRequiredViewAsType fails when a view is missing or
 * has a different type, and the quoted field name appears in its message. unbind nulls the stored
 * target first, so a second call throws IllegalStateException.
 */
package com.lorlaro.sport.modules.monitor.spinal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.device.view.DeviceWeightChart;

public class SpinalReportActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks bindings as already cleared.
     */
    private SpinalReportActivity target;

    public SpinalReportActivity_ViewBinding(SpinalReportActivity target) {
        // The decor view holds the views only after setContentView, so binding must come after it.
        this(target, target.getWindow().getDecorView());
    }

    public SpinalReportActivity_ViewBinding(SpinalReportActivity target, View source) {
        this.target = target;

        // Each view is checked against the field's type before it is assigned.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
        target.tv_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_info_tip, "field 'tv_info_tip'", TextView.class);
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
        target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ScrollView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_spinal_data = Utils.findRequiredViewAsType(source, R.id.tv_spinal_data, "field 'tv_spinal_data'", TextView.class);
        target.tv_spinal_info = Utils.findRequiredViewAsType(source, R.id.tv_spinal_info, "field 'tv_spinal_info'", TextView.class);
        target.spinal_chart = Utils.findRequiredViewAsType(source, R.id.spinal_chart, "field 'spinal_chart'", DeviceWeightChart.class);
        target.iv_spinal_nodata = Utils.findRequiredViewAsType(source, R.id.iv_spinal_nodata, "field 'iv_spinal_nodata'", ImageView.class);
    }

    @Override
    public void unbind() {
        SpinalReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind hits the null
        // check above.
        this.target = null;

        target.toolbar_title = null;
        target.swipe_layout = null;
        target.tv_info_tip = null;
        target.tv_refresh = null;
        target.ll_laoding = null;
        target.ll_error = null;
        target.cl_content = null;
        target.tv_time = null;
        target.tv_spinal_data = null;
        target.tv_spinal_info = null;
        target.spinal_chart = null;
        target.iv_spinal_nodata = null;
    }
}
