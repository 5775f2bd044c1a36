/*
 * Supplies health question rows to a list: the inherited array adapter holds HealthQuestionBean
 * items, and each MyHealthQuestionHolder is given the click callback passed to the constructor.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionBean;
import com.lorlaro.sport.modules.archive.holders.MyHealthQuestionHolder;

public class MyHealthQuestionAdapter extends RecyclerArrayAdapter<HealthQuestionBean> {

    /**
     * Set once in the constructor and handed to every holder, so all rows report to one handler.
     */
    MyHealthQuestionHolder.OnItemClick onItemClick;

    public MyHealthQuestionAdapter(Context context, MyHealthQuestionHolder.OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves all items, each built with the shared click callback.
        return new MyHealthQuestionHolder(parent, R.layout.item_my_health_question, onItemClick);
    }
}
