/*
 * Adapter that shows a list of ZoneActivityBean items, creating a ZoneActivityViewHolder on the
 * item_zone_activity layout for each row.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ZoneActivityBean;
import com.lorlaro.sport.modules.archive.holders.ZoneActivityViewHolder;

public class ZoneActivityAdapter extends RecyclerArrayAdapter<ZoneActivityBean> {

    public ZoneActivityAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so all rows share one holder type and layout.
        return new ZoneActivityViewHolder(parent,R.layout.item_zone_activity);
    }
}
