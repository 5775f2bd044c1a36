/*
 * Lists ZoneBean posts through RecyclerArrayAdapter and builds each row as a ZoneRecordViewHolder
 * on item_zone_record.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.modules.archive.holders.ZoneRecordViewHolder;

/**
 * Zone feed; type is the zone page (MY/GOOD/HOT/NEW/SCHOOL) that every row posts with its events.
 */
public class ZoneRecordAdapter extends RecyclerArrayAdapter<ZoneBean> {

    /**
     * Fixed at construction and handed unchanged to every holder, so showing another page needs
     * another adapter.
     */
    int type;

    public ZoneRecordAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one holder class.
        return new ZoneRecordViewHolder(parent, R.layout.item_zone_record, type);
    }
}
