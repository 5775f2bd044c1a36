/*
 * Shows a health question's detail as a mixed list of head, normal and empty rows. getViewType
 * reads the item_type field of the item at each position, and OnCreateViewHolder maps that value
 * to one of three holders, each with its own layout. So the item_type stored in each
 * HealthQuestionDetailBean decides how its row is drawn.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionDetailBean;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionItemType;
import com.lorlaro.sport.modules.archive.holders.HealthQuestionDetailEmptyViewHolder;
import com.lorlaro.sport.modules.archive.holders.HealthQuestionDetailHeadViewHolder;
import com.lorlaro.sport.modules.archive.holders.HealthQuestionDetailViewHolder;

public class HealthQuestionDetailAdapter extends RecyclerArrayAdapter<HealthQuestionDetailBean> {

    public HealthQuestionDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The three branches compare viewType against the HealthQuestionItemType constants, which
        // getViewType below passes through unchanged from the bean.
        if (viewType == HealthQuestionItemType.ITEM_HEAD) {
            return new HealthQuestionDetailHeadViewHolder(parent, R.layout.item_health_question_detail_head);
        } else if (viewType == HealthQuestionItemType.ITEM_NORMAL) {
            return new HealthQuestionDetailViewHolder(parent, R.layout.item_health_question_detail);
        } else if (viewType == HealthQuestionItemType.ITEM_EMPTY) {
            return new HealthQuestionDetailEmptyViewHolder(parent, R.layout.item_health_question_detail_empty);
        } else {
            // Any item_type other than the three known constants falls back to the normal detail
            // row, so an unexpected value still gets a holder.
            return new HealthQuestionDetailViewHolder(parent, R.layout.item_health_question_detail);
        }
    }

    @Override
    public int getViewType(int position) {
        // The view type is the item's own item_type, so a null item at this position would throw
        // here.
        return getItem(position).item_type;
    }
}
