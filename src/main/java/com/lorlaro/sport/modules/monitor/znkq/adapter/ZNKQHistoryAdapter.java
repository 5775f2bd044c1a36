/*
 * Binds ZNKQHistoryListBean.InfoBean entries to a recycler list. It builds a ZNKQHistoryViewHolder
 * over the item_znkq_history layout for each row, and leaves item storage and binding to
 * RecyclerArrayAdapter and the holder.
 */
package com.lorlaro.sport.modules.monitor.znkq.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.bean.ZNKQHistoryListBean;
import com.lorlaro.sport.modules.archive.holders.ZNKQHistoryViewHolder;

public class ZNKQHistoryAdapter extends RecyclerArrayAdapter<ZNKQHistoryListBean.InfoBean> {


    public ZNKQHistoryAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder class and layout.
        return new ZNKQHistoryViewHolder(parent, R.layout.item_znkq_history);
    }
}
