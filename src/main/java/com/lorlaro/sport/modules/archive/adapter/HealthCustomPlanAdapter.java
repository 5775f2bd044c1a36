/*
 * Lists HealthCustomPlanBean items in a recycler list, binding each one through
 * HealthCustomPlanViewHolder with the item_health_custom_plan layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthCustomPlanBean;
import com.lorlaro.sport.modules.archive.holders.HealthCustomPlanViewHolder;

public class HealthCustomPlanAdapter extends RecyclerArrayAdapter<HealthCustomPlanBean> {

    public HealthCustomPlanAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not read, so every row uses this one holder and layout.
        return new HealthCustomPlanViewHolder(parent, R.layout.item_health_custom_plan);
    }
}
