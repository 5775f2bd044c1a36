/*
 * RecyclerArrayAdapter over LiveBean items. Every row, whatever its view type, is a new
 * LiveListHolder built on the item_live_list layout.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.LiveBean;
import com.lorlaro.sport.modules.health.holder.LiveListHolder;

/**
 * Course cards of MyLiveCareActivity, one LiveListHolder each.
 */
public class LiveListAdapter extends RecyclerArrayAdapter<LiveBean> {
    public LiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveListHolder(parent, R.layout.item_live_list);
    }
}
