/*
 * Binds one category chip in a question-category list, switching its text colour and background
 * between a selected and an unselected look by the bean's is_selected flag.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionCateBean;

public class HealthQuestionCateViewHolder extends BaseViewHolder<HealthQuestionCateBean> {

    TextView tv_title;

    public HealthQuestionCateViewHolder(ViewGroup parent, int viewType) {
        super(parent,viewType);
        tv_title = $(R.id.tv_title);
    }

    @Override
    public void setData(HealthQuestionCateBean bean) {
        super.setData(bean);
        // Both branches set the colour and the background, so a recycled chip never keeps the look
        // of an item bound earlier.
        if(bean.is_selected){
            tv_title.setTextColor(Color.parseColor("#3A61FF"));
            tv_title.setBackgroundResource(R.drawable.gj_bg_17_grey_in_cate_selected);
        }else {
            tv_title.setTextColor(Color.parseColor("#333333"));
            tv_title.setBackgroundResource(R.drawable.gj_bg_17_grey_in_cate);
        }
        // A null name is shown as an empty string instead of being passed to setText.
        tv_title.setText(bean.name==null?"":bean.name);
    }

}
