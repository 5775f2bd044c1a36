/*
 * Binds HealthFeedBackBean items to a recycler list of past feedback. Every row is a
 * HealthFeedBackHolder inflated from item_health_feed_back.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HealthFeedBackBean;
import com.lorlaro.sport.modules.health.holder.HealthFeedBackHolder;

/**
 * 历史反馈列表的适配器
 */
public class HealthFeedBackAdapter extends RecyclerArrayAdapter<HealthFeedBackBean>  {
    public HealthFeedBackAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthFeedBackHolder(parent, R.layout.item_health_feed_back);
    }
}
