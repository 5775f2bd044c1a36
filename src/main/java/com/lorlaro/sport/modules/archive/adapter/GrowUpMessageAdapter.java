/*
 * Lists ZoneMsgEntity records in a recycler list, binding each one through GrowUpMessageViewHolder
 * with the item_growup_message layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.modules.archive.holders.GrowUpMessageViewHolder;

public class GrowUpMessageAdapter extends RecyclerArrayAdapter<ZoneMsgEntity> {

    public GrowUpMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one holder and layout, whatever viewType is passed in.
        return new GrowUpMessageViewHolder(parent,R.layout.item_growup_message);
    }
}
