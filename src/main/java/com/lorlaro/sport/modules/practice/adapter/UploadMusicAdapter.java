/*
 * Adapts Upload beans to a RecyclerArrayAdapter list, creating each row holder as an
 * UploadMusicViewHolder over the item_upload_music layout.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.Upload;
import com.lorlaro.sport.modules.practice.holder.UploadMusicViewHolder;

public class UploadMusicAdapter extends RecyclerArrayAdapter<Upload> {


    public UploadMusicAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses one holder type, and the holder binds each
        // Upload.
        return new UploadMusicViewHolder(parent,R.layout.item_upload_music);
    }

}
