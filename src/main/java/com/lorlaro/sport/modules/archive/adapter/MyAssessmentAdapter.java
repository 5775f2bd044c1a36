/*
 * Supplies assessment rows to a list: the inherited array adapter holds AssessmentListBean items,
 * and each row is built by a MyAssessmentHolder from one layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.MyAssessmentHolder;
import com.lorlaro.sport.modules.health.bean.AssessmentListBean;

public class MyAssessmentAdapter extends RecyclerArrayAdapter<AssessmentListBean> {

    public MyAssessmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row type is used for all items, since viewType is ignored and getViewType is
        // not overridden.
        return new MyAssessmentHolder(parent, R.layout.item_my_assessment);
    }


}
