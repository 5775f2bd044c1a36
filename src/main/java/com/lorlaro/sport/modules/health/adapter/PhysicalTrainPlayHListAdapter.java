/*
 * Displays PhysicalTranVideoBean items as item_physical_train_in_h_play rows bound by
 * PhysicalTrainPlayHViewHolder. PhysicalTrainVideoAdapter shows the same bean type with another
 * holder and layout.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalTranVideoBean;
import com.lorlaro.sport.modules.health.holder.PhysicalTrainPlayHViewHolder;

public class PhysicalTrainPlayHListAdapter extends RecyclerArrayAdapter<PhysicalTranVideoBean> {
    public PhysicalTrainPlayHListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so the base's list yields one uniform row kind.
        return new PhysicalTrainPlayHViewHolder(parent, R.layout.item_physical_train_in_h_play);
    }
}
