/*
 * Renders MusicCommentBean items as rows of item_music_comment_list. MusicCommentHolder binds each
 * item, and RecyclerArrayAdapter holds the list and its positions.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.MusicCommentBean;
import com.lorlaro.sport.modules.health.holder.MusicCommentHolder;

public class MusicCommentListAdapter extends RecyclerArrayAdapter<MusicCommentBean> {
    public MusicCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is unused; each row is built the same way, from parent and the one layout.
        return new MusicCommentHolder(parent, R.layout.item_music_comment_list);
    }

}
