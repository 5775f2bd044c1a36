/*
 * Binds one assessment list entry: its name, its time, and a "风险：N项" line whose number is
 * coloured.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.AssessmentListBean;
import com.lorlaro.sport.utils.StringUtils;

public class MyAssessmentHolder extends BaseViewHolder<AssessmentListBean> {

    TextView
            tv_name,// 测评名称
            tv_time,// 测评时间
            tv_fengxian;// 风险项数
    public MyAssessmentHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        tv_name=$(R.id.tv_name);
        tv_time=$(R.id.tv_time);
        tv_fengxian=$(R.id.tv_fengxian);
    }

    @Override
    public void setData(AssessmentListBean data) {
        super.setData(data);
        tv_name.setText(data.getName());
        tv_time.setText(data.getTime());
        // A missing count is written back into the bean as "0", so the bean itself changes and
        // later readers of it see "0" too.
        if(data.disease_num==null){
            data.disease_num="0";
        }
        // The count goes through int and back to a string, so the span length is taken from the
        // exact text that is shown.
        String num=String.valueOf(StringUtils.parseInt(data.disease_num));
        SpannableString sp=new SpannableString("风险："+num+"项");
        // The span starts after "风险：" (3 characters) and covers as many characters as the parsed
        // count has. For "12" the text is "风险：12项" and characters 3 to 5 are coloured.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6A6A")), 3, num.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_fengxian.setText(sp);
    }
}
