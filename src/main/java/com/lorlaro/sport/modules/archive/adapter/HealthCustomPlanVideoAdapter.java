/*
 * Lists HealthCustomPlanVideoBean items in a recycler list, where every holder receives the in_des
 * flag fixed when the adapter was constructed.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthCustomPlanVideoBean;
import com.lorlaro.sport.modules.archive.holders.HealthCustomPlanVideoViewHolder;

public class HealthCustomPlanVideoAdapter extends RecyclerArrayAdapter<HealthCustomPlanVideoBean>{

    boolean in_des;
    public HealthCustomPlanVideoAdapter(Context context,boolean in_des) {
        super(context);
        this.in_des = in_des;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // in_des cannot change after construction, so all holders this adapter creates get the
        // same value.
        return new HealthCustomPlanVideoViewHolder(in_des,parent, R.layout.item_health_custom_plan_video);
    }
}
