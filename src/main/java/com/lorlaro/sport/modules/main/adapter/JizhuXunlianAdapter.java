/*
 * Supplies rows for a RecyclerArrayAdapter of JizhuXunlianHomeBean items. Its only work of its own
 * is to create each row as a JizhuXunlianViewHolder on the item_xunlian_in_home_horizontal layout;
 * the base class keeps the data and the holder binds it.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.main.beans.JizhuXunlianHomeBean;
import com.lorlaro.sport.modules.main.holder.JizhuXunlianViewHolder;

public class JizhuXunlianAdapter extends RecyclerArrayAdapter<JizhuXunlianHomeBean> {

    public JizhuXunlianAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets this same holder and layout.
        return new JizhuXunlianViewHolder(parent, R.layout.item_xunlian_in_home_horizontal);
    }
}
