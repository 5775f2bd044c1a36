/*
 * Adapter for the SportTaskRecordBean list that SportRecordFragment pages in. The base
 * RecyclerArrayAdapter keeps the items and footers, and this subclass builds a
 * SportRecordViewHolder from item_sport_record for every view type.
 */
package com.lorlaro.sport.modules.aisport.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.aisport.holders.SportRecordViewHolder;
import com.lorlaro.sport.modules.main.vo.response.SportTaskRecordBean;

public class SportRecordAdapter extends RecyclerArrayAdapter<SportTaskRecordBean> {
    public SportRecordAdapter(Context context) {
        super(context);
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportRecordViewHolder(parent, R.layout.item_sport_record);
    }
}
