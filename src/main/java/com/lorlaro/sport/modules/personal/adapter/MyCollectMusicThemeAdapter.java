/*
 * Binds MusicThemeBean items to a recycler list. It creates a CollectHeartRelaxChildHolder over
 * the item_collect_heart_relax_child layout for each row, while RecyclerArrayAdapter keeps the
 * items.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.MusicThemeBean;
import com.lorlaro.sport.modules.personal.holder.CollectHeartRelaxChildHolder;

public class MyCollectMusicThemeAdapter extends RecyclerArrayAdapter<MusicThemeBean> {

    public MyCollectMusicThemeAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this single holder and layout.
        return new CollectHeartRelaxChildHolder(parent, R.layout.item_collect_heart_relax_child);
    }
}
