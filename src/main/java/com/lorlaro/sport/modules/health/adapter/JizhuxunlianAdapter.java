/*
 * Shows JizhuxunlianBean items in a RecyclerArrayAdapter list. The base class keeps the data, and
 * JizhuxunlianHolder binds each item to an item_jizhuxunlian row.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianBean;
import com.lorlaro.sport.modules.health.holder.JizhuxunlianHolder;

public class JizhuxunlianAdapter extends RecyclerArrayAdapter<JizhuxunlianBean> {
    public JizhuxunlianAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores viewType, so all rows use one holder class and one layout.
        return new JizhuxunlianHolder(parent, R.layout.item_jizhuxunlian);
    }
}
