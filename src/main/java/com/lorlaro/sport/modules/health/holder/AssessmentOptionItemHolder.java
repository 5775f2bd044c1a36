/*
 * Binds one answer option of an assessment question into a lettered row whose background and text
 * color follow the bean's isSelect flag.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.AssessmentOptionItemBean;

public class AssessmentOptionItemHolder extends BaseViewHolder<AssessmentOptionItemBean> {

    LinearLayout ll_bg;
    TextView tv_content;

    public AssessmentOptionItemHolder(ViewGroup parent, int res) {
        super(parent, res);
        ll_bg = $(R.id.ll_bg);
        tv_content = $(R.id.tv_content);
    }

    @Override
    public void setData(AssessmentOptionItemBean data) {
        super.setData(data);
        // Both branches set background and color, so a recycled holder never keeps the previous
        // row's selection look.
        if (data.isSelect){
            ll_bg.setBackgroundResource(R.drawable.gj_bg_4_grey_assess_option_select);
            tv_content.setTextColor(Color.parseColor("#2A8CF8"));
        }else{
            tv_content.setTextColor(Color.parseColor("#333333"));
            ll_bg.setBackgroundResource(R.drawable.gj_bg_4_grey_assess_option_normal);
        }
        // 65 is 'A', so positions 0, 1 and 2 show "A", "B" and "C"; the text becomes, for example,
        // "B：" followed by the content.
        char p = (char)(65 + getAdapterPosition());
        tv_content.setText(p +"："+data.content);
    }
}
