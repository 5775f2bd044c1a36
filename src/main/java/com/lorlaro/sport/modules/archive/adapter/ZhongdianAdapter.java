/*
 * Adapter that turns a list of ZhongdianBean items into rows, each created as a ZhongdianHolder
 * inflated from item_zhongdian_news.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ZhongdianBean;
import com.lorlaro.sport.modules.archive.holders.ZhongdianHolder;

public class ZhongdianAdapter extends RecyclerArrayAdapter<ZhongdianBean> {

    public ZhongdianAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder class and layout.
        return new ZhongdianHolder(parent,R.layout.item_zhongdian_news);
    }
}
