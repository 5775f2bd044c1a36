/*
 * Supplies student advice rows to a list: the inherited array adapter holds the info entries of a
 * StudentAdviceResponse, and each row is built by a StudentAdviceHolder.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.StudentAdviceHolder;
import com.lorlaro.sport.modules.main.vo.response.StudentAdviceResponse;

public class StudentAdviceAdapter extends RecyclerArrayAdapter<StudentAdviceResponse.DataBean.InfoBean> {


    public StudentAdviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row type is used for all items, since viewType is ignored and getViewType is
        // not overridden.
        return new StudentAdviceHolder(parent, R.layout.item_student_advice);
    }

}
