/*
 * Binds MusicThemeListBean items to a recycler list. It creates a CollectHealthRelaxHolder over
 * the item_collect_music_theme layout for each row, while RecyclerArrayAdapter keeps the items.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.MusicThemeListBean;
import com.lorlaro.sport.modules.personal.holder.CollectHealthRelaxHolder;

public class MyCollectHealthRelaxAdapter extends RecyclerArrayAdapter<MusicThemeListBean> {

    public MyCollectHealthRelaxAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this single holder and layout.
        return new CollectHealthRelaxHolder(parent, R.layout.item_collect_music_theme);
    }
}
