/*
 * Lists MusicThemeBean items using Music1Holder on item_music_h_1 rows. MusicH3Adapter takes the
 * same bean type with a different holder and layout.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.MusicThemeBean;
import com.lorlaro.sport.modules.health.holder.Music1Holder;

public class MusicH1Adapter extends RecyclerArrayAdapter<MusicThemeBean> {
    public MusicH1Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType maps to this one holder, so no row is chosen by position.
        return new Music1Holder(parent, R.layout.item_music_h_1);
    }
}
