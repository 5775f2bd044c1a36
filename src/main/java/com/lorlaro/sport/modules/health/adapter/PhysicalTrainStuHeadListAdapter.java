/*
 * Renders PhysicalStuHeadBean items in item_physical_train_headimg rows.
 * PhysicalTrainStuHeadListHolder binds each one, and the RecyclerArrayAdapter base stores the
 * list.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalStuHeadBean;
import com.lorlaro.sport.modules.health.holder.PhysicalTrainStuHeadListHolder;

public class PhysicalTrainStuHeadListAdapter extends RecyclerArrayAdapter<PhysicalStuHeadBean> {
    public PhysicalTrainStuHeadListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is created the same way for every viewType, so each row uses one layout.
        return new PhysicalTrainStuHeadListHolder(parent, R.layout.item_physical_train_headimg);
    }
}
