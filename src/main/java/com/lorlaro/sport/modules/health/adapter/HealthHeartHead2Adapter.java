/*
 * Supplies rows for a RecyclerArrayAdapter of HHCateListBean items; the base class keeps the data
 * and drives binding, while this subclass only picks the holder.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HHCateListBean;
import com.lorlaro.sport.modules.health.holder.HeartHealthHead2Holder;

public class HealthHeartHead2Adapter extends RecyclerArrayAdapter<HHCateListBean> {
    public HealthHeartHead2Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type is built as a HeartHealthHead2Holder on item_heart_health_head_2.
        return new HeartHealthHead2Holder(parent, R.layout.item_heart_health_head_2);
    }
}
