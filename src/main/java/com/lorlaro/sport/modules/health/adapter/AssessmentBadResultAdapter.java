/*
 * Binds AssessmentBadResult items to a recycler list. Every row is built by
 * AssessmentBadResultHolder from the item_my_bad_assessment_result layout, whatever the view type.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.AssessmentBadResult;
import com.lorlaro.sport.modules.health.holder.AssessmentBadResultHolder;

public class AssessmentBadResultAdapter extends RecyclerArrayAdapter<AssessmentBadResult> {

    public AssessmentBadResultAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentBadResultHolder(parent, R.layout.item_my_bad_assessment_result);
    }
}
