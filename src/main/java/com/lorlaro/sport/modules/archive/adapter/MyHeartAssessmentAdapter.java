/*
 * Supplies heart assessment rows to a list: the inherited array adapter holds
 * MyHeartAssessmentBean items, and each row is built by a MyHeartAssessmentHolder from one layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.MyHeartAssessmentHolder;
import com.lorlaro.sport.modules.health.bean.MyHeartAssessmentBean;

public class MyHeartAssessmentAdapter extends RecyclerArrayAdapter<MyHeartAssessmentBean> {

    public MyHeartAssessmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses this holder and layout; viewType is ignored because getViewType is not
        // overridden.
        return new MyHeartAssessmentHolder(parent, R.layout.item_my_heart_assessment);
    }

}
