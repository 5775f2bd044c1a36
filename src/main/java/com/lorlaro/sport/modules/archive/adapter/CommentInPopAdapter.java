/*
 * Lists CommentsBean items in a recycler list, binding each one through CommentInPopViewHolder
 * with the item_comment_in_pop layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.holders.CommentInPopViewHolder;

public class CommentInPopAdapter extends RecyclerArrayAdapter<CommentsBean> {

    public CommentInPopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder and layout serve every row, whatever viewType is passed in.
        return new CommentInPopViewHolder(parent, R.layout.item_comment_in_pop);
    }
}
