/*
 * Supplies score statistic rows to a list: the inherited array adapter holds ScoreStatisticsBean
 * items, and each ScoreStatisticViewHolder is built with the max_width and type values fixed at
 * construction.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ScoreStatisticsBean;
import com.lorlaro.sport.modules.archive.holders.ScoreStatisticViewHolder;

public class ScoreStatisticAdapter extends RecyclerArrayAdapter<ScoreStatisticsBean> {

    /**
     * Both values are set once in the constructor and passed unchanged to every holder, so all
     * rows share them.
     */
    int max_width;
    int type;
    public ScoreStatisticAdapter(Context context,int max_width,int type) {
        super(context);
        this.max_width = max_width ;
        this.type = type ;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same max_width and type, so changing them needs a new adapter.
        return new ScoreStatisticViewHolder(parent, R.layout.item_score_statistics,max_width,type);
    }
}
