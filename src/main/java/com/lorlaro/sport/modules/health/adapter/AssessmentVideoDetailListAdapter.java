/*
 * Binds VediosListBean items to a recycler list of videos. Each row is an
 * AssessmentVideoDetailHolder inflated from item_assessment_video_detail_bean.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.VediosListBean;
import com.lorlaro.sport.modules.health.holder.AssessmentVideoDetailHolder;

/**
 * 视频列表的适配器
 */
public class AssessmentVideoDetailListAdapter extends RecyclerArrayAdapter<VediosListBean> {
    public AssessmentVideoDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentVideoDetailHolder(parent, R.layout.item_assessment_video_detail_bean);
    }


}
