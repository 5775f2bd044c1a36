/*
 * Shows PhysicalTranVideoBean items as item_physical_train_video rows bound by
 * PhysicalTrainVideoViewHolder, with the item list kept by the RecyclerArrayAdapter base.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalTranVideoBean;
import com.lorlaro.sport.modules.health.holder.PhysicalTrainVideoViewHolder;

public class PhysicalTrainVideoAdapter extends RecyclerArrayAdapter<PhysicalTranVideoBean> {
    public PhysicalTrainVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // No check on viewType is made, so every row uses this holder and this layout.
        return new PhysicalTrainVideoViewHolder(parent, R.layout.item_physical_train_video);
    }
}
