/*
 * Supplies rows for a RecyclerArrayAdapter of JizhuxunlianBean items by creating each row as a
 * JizhuXunlianPlayViewHolder on the item_xunlian_in_play layout. The base class keeps the data and
 * the holder binds it to the row.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianBean;
import com.lorlaro.sport.modules.main.holder.JizhuXunlianPlayViewHolder;

public class JizhuXunlianPlayAdapter extends RecyclerArrayAdapter<JizhuxunlianBean> {


    public JizhuXunlianPlayAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not checked, so all rows share this one holder and layout.
        return new JizhuXunlianPlayViewHolder(parent, R.layout.item_xunlian_in_play);
    }
}
