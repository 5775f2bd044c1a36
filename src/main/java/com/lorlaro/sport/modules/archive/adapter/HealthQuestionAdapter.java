/*
 * Lists HealthQuestionBean items in a recycler list and hands the click callback given at
 * construction to every HealthQuestionHolder it creates.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionBean;
import com.lorlaro.sport.modules.archive.holders.HealthQuestionHolder;

public class HealthQuestionAdapter extends RecyclerArrayAdapter<HealthQuestionBean> {

    HealthQuestionHolder.OnItemClick onItemClick;
    public HealthQuestionAdapter(Context context, HealthQuestionHolder.OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All holders share the single onItemClick passed to the constructor, so clicks from every
        // row reach the same callback.
        return new HealthQuestionHolder(parent,R.layout.item_health_question,onItemClick);
    }
}
