/*
 * Turns MusicThemeListBean items held by the RecyclerArrayAdapter base into item_music_h_2 rows,
 * with one Music2Holder per row.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.MusicThemeListBean;
import com.lorlaro.sport.modules.health.holder.Music2Holder;

public class Music2Adapter extends RecyclerArrayAdapter<MusicThemeListBean> {
    public Music2Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A new holder of this type is created for any viewType value, so the list has a single
        // row kind.
        return new Music2Holder(parent, R.layout.item_music_h_2);
    }
}
