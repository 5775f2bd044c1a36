/*
 * Binds article items (ArticleListBean from the explore-index response) to rows;
 * RecyclerArrayAdapter keeps the items, and this class only supplies the row holder.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexResponse;
import com.lorlaro.sport.modules.archive.holders.NewsViewHolder;

/**
 * Article list (资讯), one NewsViewHolder row per article.
 */
public class NewsAdapter extends RecyclerArrayAdapter<GetExploreIndexResponse.DataBean.ArticleListBean> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a NewsViewHolder on the same layout.
        return new NewsViewHolder(parent, R.layout.item_zhongdian_news);
    }
}
