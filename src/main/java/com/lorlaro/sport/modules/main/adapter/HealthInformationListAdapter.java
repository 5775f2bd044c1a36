/*
 * Supplies HealthInformationListViewHolder rows, inflated from item_health_information, to a
 * RecyclerArrayAdapter of HealthInformationBean.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.main.beans.HealthInformationBean;

public class HealthInformationListAdapter extends RecyclerArrayAdapter<HealthInformationBean> {

    public HealthInformationListAdapter(Context context) {
        super(context);
    }

    /**
     * Every viewType gets the same holder class and layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthInformationListViewHolder(parent,R.layout.item_health_information);
    }
}
