/*
 * Adapter that holds SportTaskPersonRecordBean items for the per-person record list in
 * SportRecordPersonFragment. The base RecyclerArrayAdapter stores the items and the load-more
 * footers. For every view type, this subclass creates a SportPersonRecordViewHolder from
 * item_sport_person_record.
 */
package com.lorlaro.sport.modules.aisport.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.aisport.holders.SportPersonRecordViewHolder;
import com.lorlaro.sport.modules.main.vo.response.SportTaskPersonRecordBean;

public class SportPersonRecordAdapter extends RecyclerArrayAdapter<SportTaskPersonRecordBean> {
    public SportPersonRecordAdapter(Context context) {
        super(context);
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportPersonRecordViewHolder(parent, R.layout.item_sport_person_record);
    }
}
