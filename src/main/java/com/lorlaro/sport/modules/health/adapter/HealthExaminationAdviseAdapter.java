/*
 * Binds HealthExaminationAdviseBean items to a recycler list of examination advice. Every row is a
 * HealthExaminationAdaviseHolder, and the most recently created one is kept in a field.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HealthExaminationAdviseBean;
import com.lorlaro.sport.modules.health.holder.HealthExaminationAdaviseHolder;

public class HealthExaminationAdviseAdapter extends RecyclerArrayAdapter<HealthExaminationAdviseBean> {

    /**
     * Overwritten on every holder creation, so it refers only to the newest holder, not to any
     * particular row.
     */
    private HealthExaminationAdaviseHolder healthListViewHolder;

    public HealthExaminationAdviseAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; every row gets the same holder and layout.
        healthListViewHolder = new HealthExaminationAdaviseHolder(parent, R.layout.item_health_examination_advise);
        return healthListViewHolder;
    }
}
