/*
 * Creates one HealthTraceRecordHolder per row from item_health_trace_record, handing each the type
 * given at construction, while RecyclerArrayAdapter holds the HealthTraceRecordBean items.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HealthTraceRecordBean;
import com.lorlaro.sport.modules.archive.holders.HealthTraceRecordHolder;

/**
 * History of one health-trace item; type is the health_trace_type the rows format their value by.
 */
public class HealthTraceRecordAdapter extends RecyclerArrayAdapter<HealthTraceRecordBean> {

    /**
     * Set once in the constructor and passed unchanged to every holder, so showing another type
     * needs a new adapter.
     */
    String type;

    public HealthTraceRecordAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthTraceRecordHolder(parent, R.layout.item_health_trace_record, type);
    }
}
