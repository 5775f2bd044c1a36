/*
 * Binds CollectHealthBean items to a recycler list through CollectHealthQuestionHolder over
 * item_my_collect_health_question. It hands every holder the click callback fixed at construction.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.personal.beans.CollectHealthBean;
import com.lorlaro.sport.modules.personal.holder.CollectHealthQuestionHolder;

public class MyCollectHealthQuestionAdapter extends RecyclerArrayAdapter<CollectHealthBean> {

    /**
     * Set once in the constructor; each holder created gets this same reference, which may be null
     * if the caller passed null.
     */
    CollectHealthQuestionHolder.OnItemClick onItemClick;

    public MyCollectHealthQuestionAdapter(Context context, CollectHealthQuestionHolder.OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one holder and layout.
        return new CollectHealthQuestionHolder(parent, R.layout.item_my_collect_health_question, onItemClick);
    }
}
