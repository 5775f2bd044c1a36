/*
 * Adapts a list of HeartTestBean items, stored by the RecyclerArrayAdapter base, into rows built
 * on item_heart_pinggu and bound by HeartTestListHolder.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.modules.health.holder.HeartTestListHolder;

public class HeartTestListAdapter extends RecyclerArrayAdapter<HeartTestBean> {
    public HeartTestListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets the same holder and layout.
        return new HeartTestListHolder(parent, R.layout.item_heart_pinggu);
    }

}
