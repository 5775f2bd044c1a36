/*
 * Feeds a recycler list of practice types from its array of PracticeTypeBean items, creating a
 * PracticeTypeViewHolder on the item_practice_select layout for each new row.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.PracticeTypeBean;
import com.lorlaro.sport.modules.practice.holder.PracticeTypeViewHolder;

public class PracticeTypeAdapter extends RecyclerArrayAdapter<PracticeTypeBean> {
    public PracticeTypeAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeTypeViewHolder(parent,R.layout.item_practice_select);
    }
}
