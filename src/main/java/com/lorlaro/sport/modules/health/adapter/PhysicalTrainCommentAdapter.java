/*
 * Shows PhysicalTrainCommentBean items in item_physical_train_comment rows through
 * PhysicalTrainCommentViewHolder, while the RecyclerArrayAdapter base holds the list and its
 * positions.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalTrainCommentBean;
import com.lorlaro.sport.modules.health.holder.PhysicalTrainCommentViewHolder;

public class PhysicalTrainCommentAdapter extends RecyclerArrayAdapter<PhysicalTrainCommentBean> {
    public PhysicalTrainCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType leads to this holder, so all comment rows share one layout and one binding
        // path.
        return new PhysicalTrainCommentViewHolder(parent, R.layout.item_physical_train_comment);
    }
}
