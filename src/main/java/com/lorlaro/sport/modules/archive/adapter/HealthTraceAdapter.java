/*
 * Supplies health trace rows to a list: the inherited array adapter holds the HealthTraceBean
 * items, and each row is built by a HealthTraceHolder from one layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.HealthTraceHolder;
import com.lorlaro.sport.modules.health.bean.HealthTraceBean;

public class HealthTraceAdapter extends RecyclerArrayAdapter<HealthTraceBean> {

    public HealthTraceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row type is used for every item, since getViewType is not overridden and
        // viewType is ignored.
        return new HealthTraceHolder(parent, R.layout.item_health_trace);
    }
}
