/*
 * Adapter for SportTaskProjectResponse items that passes one record id, fixed at construction,
 * into every SportProjectViewHolder it creates from item_sport_project, so all rows in the list
 * share that record id.
 */
package com.lorlaro.sport.modules.aisport.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.aisport.holders.SportProjectViewHolder;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;

public class SportProjectAdapter extends RecyclerArrayAdapter<SportTaskProjectResponse> {
    /**
     * Set once by the constructor and read each time a holder is created.
     */
    String record_id;
    public SportProjectAdapter(Context context,String record_id) {
        super(context);
        this.record_id=record_id;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportProjectViewHolder(parent, R.layout.item_sport_project,record_id);
    }
}
