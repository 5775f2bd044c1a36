/*
 * Lists ScoreStatisticsBean items in a recycler list, binding each one through
 * GradeScoreViewHolder with the item_score_grade layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ScoreStatisticsBean;
import com.lorlaro.sport.modules.archive.holders.GradeScoreViewHolder;

public class GradeScoreAdapter extends RecyclerArrayAdapter<ScoreStatisticsBean> {

    public GradeScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not read, so every row shares this holder and layout.
        return new GradeScoreViewHolder(parent,R.layout.item_score_grade);
    }
}
