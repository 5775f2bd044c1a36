/*
 * Supplies rows for a RecyclerArrayAdapter of PhysicalStuHeadBean items; the base class keeps the
 * data and drives binding, and this subclass only chooses the holder.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalStuHeadBean;
import com.lorlaro.sport.modules.health.holder.HeartHealthStuHeadListHolder;

public class HeartHealthStuHeadListAdapter extends RecyclerArrayAdapter<PhysicalStuHeadBean> {

    public HeartHealthStuHeadListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types use HeartHealthStuHeadListHolder on item_heart_health_headimg.
        return new HeartHealthStuHeadListHolder(parent, R.layout.item_heart_health_headimg);
    }
}
