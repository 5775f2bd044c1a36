package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.holder.MusicHolder;

/**
 * Songs of one relax-music list (RelaxHeartMusicListActivity). Every row is a MusicHolder with
 * play/pause and collect buttons.
 */
public class MusicListAdapter extends RecyclerArrayAdapter<MusicEntity> {
    public MusicListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicHolder(parent, R.layout.item_music_home_news);
    }
}
