/*
 * Presents MyPhysicalTrainBean items, kept by the RecyclerArrayAdapter base, as
 * item_my_physical_train rows that MyPhysicalTrainListHolder fills.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.MyPhysicalTrainBean;
import com.lorlaro.sport.modules.health.holder.MyPhysicalTrainListHolder;

public class MyPhysicalTrainListAdapter extends RecyclerArrayAdapter<MyPhysicalTrainBean> {
    public MyPhysicalTrainListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The same holder and layout are used whatever viewType is passed, so the list has a
        // single row kind.
        return new MyPhysicalTrainListHolder(parent, R.layout.item_my_physical_train);
    }

}
