/*
 * Binds ChangeJkdRecordBean records to a recycler list. It creates a ChangeJkdViewHolder over the
 * item_change_jkd_record layout for each row; RecyclerArrayAdapter keeps the items and the holder
 * fills each row.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.ChangeJkdViewHolder;
import com.lorlaro.sport.modules.personal.beans.ChangeJkdRecordBean;

public class ChangeJkdAdapter extends RecyclerArrayAdapter<ChangeJkdRecordBean> {

    public ChangeJkdAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every record row uses the same holder and layout.
        return new ChangeJkdViewHolder(parent, R.layout.item_change_jkd_record);
    }
}
