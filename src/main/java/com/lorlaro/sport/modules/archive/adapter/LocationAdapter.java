/*
 * Supplies location rows to a list: the inherited array adapter holds LocationBean items, and each
 * row is built by a LocationViewHolder.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.LocationBean;
import com.lorlaro.sport.modules.archive.holders.LocationViewHolder;

public class LocationAdapter extends RecyclerArrayAdapter<LocationBean> {
    public LocationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item gets this one holder and layout; viewType is ignored because getViewType is
        // not overridden.
        return new LocationViewHolder(parent, R.layout.item_location);
    }
}
