/*
 * Adapter for a list of SportPersonProjectResponse items. The base RecyclerArrayAdapter keeps the
 * items and the paging footers. For any view type, this subclass only creates a
 * SportPersonProjectViewHolder inflated from item_sport_person_project, and that holder binds each
 * item.
 */
package com.lorlaro.sport.modules.aisport.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.aisport.holders.SportPersonProjectViewHolder;
import com.lorlaro.sport.modules.main.vo.response.SportPersonProjectResponse;

public class SportPersonProjectAdapter extends RecyclerArrayAdapter<SportPersonProjectResponse> {
    String record_id;
    public SportPersonProjectAdapter(Context context) {
        super(context);
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportPersonProjectViewHolder(parent, R.layout.item_sport_person_project);
    }
}
