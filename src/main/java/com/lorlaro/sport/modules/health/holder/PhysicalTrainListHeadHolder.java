/*
 * Holder for the header row of the physical-training list; setData only passes the bean to the
 * base class and binds no views, so the header shows exactly what its layout defines.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.PhysicalTranListBean;

public class PhysicalTrainListHeadHolder extends BaseViewHolder<PhysicalTranListBean> {
    public PhysicalTrainListHeadHolder(ViewGroup parent, int resId) {
        super(parent, resId);
    }

    @Override
    public void setData(PhysicalTranListBean data) {
        super.setData(data);
    }
}
