/*
 * Lists HealthQACommentBean items in a recycler list, binding each one through
 * HealthCommentInPopViewHolder with the item_health_comment_in_pop layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;
import com.lorlaro.sport.modules.archive.holders.HealthCommentInPopViewHolder;

public class HealthCommentInPopAdapter extends RecyclerArrayAdapter<HealthQACommentBean> {

    public HealthCommentInPopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not read, so every row shares this holder and layout.
        return new HealthCommentInPopViewHolder(parent, R.layout.item_health_comment_in_pop);
    }
}
