/*
 * Feeds a recycler list with the detail entries nested inside a student archive score response and
 * binds each one through AcademicDetailViewHolder on the item_academic_detail layout, while the
 * base RecyclerArrayAdapter holds the data.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.AcademicDetailViewHolder;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;

public class AcademicDetailAdapter extends RecyclerArrayAdapter<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean>{

    public AcademicDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row gets the same holder and layout.
        return new AcademicDetailViewHolder(parent,R.layout.item_academic_detail);
    }
}
