/*
 * Binds one advice entry: the creation time, the name and the content text. It also hides the
 * view_top view on the first row and shows it on every later row.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.main.vo.response.StudentAdviceResponse;

public class StudentAdviceHolder extends BaseViewHolder<StudentAdviceResponse.DataBean.InfoBean> {

    private TextView tv_create_time = $(R.id.tv_create_time);
    private TextView tv_content = $(R.id.tv_content);
    private TextView tv_doctor_name = $(R.id.tv_doctor_name);
    private View viewTop = $(R.id.view_top);

    public StudentAdviceHolder(ViewGroup parent,int itemType) {
        super(parent,itemType);
    }

    @Override
    public void setData(StudentAdviceResponse.DataBean.InfoBean data) {
        super.setData(data);
        // The position is read during binding. Position 0 hides viewTop and every other position
        // shows it, so a row that moves to or from the top keeps its old state until it is
        // rebound.
        boolean isZero = getAdapterPosition() == 0;
        if (isZero) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }

        // The three getters are passed straight to setText with no null handling here.
        tv_create_time.setText(data.getCreate_time());
        tv_doctor_name.setText(data.getName());
        tv_content.setText(data.getContent());
    }
}
