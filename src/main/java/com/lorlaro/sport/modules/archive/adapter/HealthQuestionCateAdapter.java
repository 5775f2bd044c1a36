/*
 * Supplies health question category rows to a list: the inherited array adapter holds the
 * HealthQuestionCateBean items, and each row is built by a HealthQuestionCateViewHolder inflated
 * from a single item layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionCateBean;
import com.lorlaro.sport.modules.archive.holders.HealthQuestionCateViewHolder;

public class HealthQuestionCateAdapter extends RecyclerArrayAdapter<HealthQuestionCateBean> {

    public HealthQuestionCateAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets this same holder and layout, because the adapter does not override
        // getViewType and ignores viewType here.
        return new HealthQuestionCateViewHolder(parent, R.layout.item_health_question_cate);
    }
}
