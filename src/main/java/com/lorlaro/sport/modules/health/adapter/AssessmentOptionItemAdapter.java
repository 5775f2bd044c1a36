/*
 * Binds AssessmentOptionItemBean items to a recycler list of task options. Every row uses
 * AssessmentOptionItemHolder and the item_assessment_task_option layout.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.AssessmentOptionItemBean;
import com.lorlaro.sport.modules.health.holder.AssessmentOptionItemHolder;

public class AssessmentOptionItemAdapter extends RecyclerArrayAdapter<AssessmentOptionItemBean> {

    public AssessmentOptionItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentOptionItemHolder(parent, R.layout.item_assessment_task_option);
    }

}
