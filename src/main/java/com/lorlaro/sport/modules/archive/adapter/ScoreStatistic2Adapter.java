/*
 * Lists ScoreStatisticsBean items through RecyclerArrayAdapter and builds each row as a
 * ScoreStatistic2ViewHolder on item_score_statistics2.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ScoreStatisticsBean;
import com.lorlaro.sport.modules.archive.holders.ScoreStatistic2ViewHolder;

/**
 * Score per grade and semester; type is the record type (1 music, 2 art).
 */
public class ScoreStatistic2Adapter extends RecyclerArrayAdapter<ScoreStatisticsBean> {

    /**
     * Fixed at construction and passed unchanged to every holder this adapter creates.
     */
    int type;

    public ScoreStatistic2Adapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout and one type.
        return new ScoreStatistic2ViewHolder(parent, R.layout.item_score_statistics2, type);
    }
}
