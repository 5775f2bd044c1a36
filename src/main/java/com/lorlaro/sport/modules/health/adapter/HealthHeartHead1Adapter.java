/*
 * Supplies rows for a RecyclerArrayAdapter of HeartTestBean items; the base class holds the data
 * and drives binding, and this subclass only chooses the holder.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.modules.health.holder.HeartHealthHead1Holder;

public class HealthHeartHead1Adapter extends RecyclerArrayAdapter<HeartTestBean> {
    public HealthHeartHead1Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a HeartHealthHead1Holder on item_heart_health_head_1.
        return new HeartHealthHead1Holder(parent, R.layout.item_heart_health_head_1);
    }
}
