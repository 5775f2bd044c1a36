/*
 * Binds AssessVideoListBean items to a recycler list of courses. Each row is an
 * AssessmentVideoViewHolder built from the item_assessment_video_list layout.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.AssessVideoListBean;
import com.lorlaro.sport.modules.health.holder.AssessmentVideoViewHolder;

/**
 * 课程列表的适配器
 */
public class AssessmentVideoListAdapter extends RecyclerArrayAdapter<AssessVideoListBean> {
    public AssessmentVideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentVideoViewHolder(parent, R.layout.item_assessment_video_list);
    }


}
