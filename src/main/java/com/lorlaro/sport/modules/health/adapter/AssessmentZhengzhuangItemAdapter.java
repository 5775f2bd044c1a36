/*
 * Binds AssessmentOptionItemBean items to a recycler list of symptoms. It uses the same bean type
 * as the option adapter, but pairs it with AssessmentZhengzhuangItemHolder and its own layout.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.AssessmentOptionItemBean;
import com.lorlaro.sport.modules.health.holder.AssessmentZhengzhuangItemHolder;

/**
 * 症状条目的adapter
 */
public class AssessmentZhengzhuangItemAdapter extends RecyclerArrayAdapter<AssessmentOptionItemBean> {
    public AssessmentZhengzhuangItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentZhengzhuangItemHolder(parent, R.layout.item_assessment_zhengzhuang);
    }

}
