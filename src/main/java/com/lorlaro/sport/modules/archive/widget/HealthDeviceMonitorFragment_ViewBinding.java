/*
 * Links the nine view fields of HealthDeviceMonitorFragment to views in the inflated layout by id,
 * and sets them all back to null on unbind. Binding must finish before the fragment's initView and
 * initEvent use these fields, and after unbind any access to them will find null.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;

public class HealthDeviceMonitorFragment_ViewBinding implements Unbinder {
    private HealthDeviceMonitorFragment target;

    public HealthDeviceMonitorFragment_ViewBinding(HealthDeviceMonitorFragment target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from the layout or the view is not of the
        // expected class, so a layout change that drops or renames one of these views fails here.
        target.iv_device_add = Utils.findRequiredViewAsType(source, R.id.iv_device_add, "field 'iv_device_add'", ImageView.class);
        target.ll_people_head = Utils.findRequiredViewAsType(source, R.id.ll_people_head, "field 'll_people_head'", LinearLayout.class);
        target.iv_people_head = Utils.findRequiredViewAsType(source, R.id.iv_people_head, "field 'iv_people_head'", ImageView.class);
        target.tv_people_name = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tv_people_name'", TextView.class);
        target.ll_device_hello = Utils.findRequiredViewAsType(source, R.id.ll_device_hello, "field 'll_device_hello'", LinearLayout.class);
        target.ll_device_add = Utils.findRequiredViewAsType(source, R.id.ll_device_add, "field 'll_device_add'", LinearLayout.class);
        target.iv_health_device_null = Utils.findRequiredViewAsType(source, R.id.iv_health_device_null, "field 'iv_health_device_null'", ImageView.class);
        target.rv_device_list = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rv_device_list'", RecyclerView.class);
        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        HealthDeviceMonitorFragment target = this.target;
        // The binding can be cleared once; calling unbind again throws, because target was already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is reset here, and any new bound field needs a matching line in
        // both places.
        target.iv_device_add = null;
        target.ll_people_head = null;
        target.iv_people_head = null;
        target.tv_people_name = null;
        target.ll_device_hello = null;
        target.ll_device_add = null;
        target.iv_health_device_null = null;
        target.rv_device_list = null;
        target.swipe_layout = null;
    }
}
