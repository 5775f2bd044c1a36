/*
 * Lists HealthPlanBean items in a recycler list, binding each one through HealthPlanViewHolder
 * with the item_health_plan layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthPlanBean;
import com.lorlaro.sport.modules.archive.holders.HealthPlanViewHolder;

public class HealthPlanAdapter extends RecyclerArrayAdapter<HealthPlanBean>{

    public HealthPlanAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not read, so every row shares this holder and layout.
        return new HealthPlanViewHolder(parent,R.layout.item_health_plan);
    }
}
