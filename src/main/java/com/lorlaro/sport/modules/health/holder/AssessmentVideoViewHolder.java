/*
 * Binds one video group row: its name, its time with a clock icon, and a "done/total" counter
 * whose done part is colored. Once the done count equals the total, the counter is swapped for a
 * done icon.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.AssessVideoListBean;
import com.lorlaro.sport.utils.StringUtils;

public class AssessmentVideoViewHolder extends BaseViewHolder<AssessVideoListBean> {

    TextView tv_time_name, tv_index, tv_time;
    ImageView iv_done, iv_time;

    public AssessmentVideoViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_time_name = $(R.id.tv_time_name);
        tv_time = $(R.id.tv_time);
        tv_index = $(R.id.tv_index);
        iv_done = $(R.id.iv_done);
        iv_time = $(R.id.iv_time);
    }

    @Override
    public void setData(AssessVideoListBean data) {
        super.setData(data);
        tv_time_name.setText(data.getName());
        tv_time.setText(data.getTime());

        // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no time
        // text.
        if (StringUtils.isEmpty(data.getTime())){
            iv_time.setVisibility(View.INVISIBLE);
        }else{
            iv_time.setVisibility(View.VISIBLE);
        }

        // For 3 of 10 the text is "3/10" and the span covers index 0 up to 1, coloring only "3";
        // with 0 done no span is set at all.
        SpannableString string = new SpannableString(data.complete_vedio_num+"/"+data.vedio_num);
        if (data.complete_vedio_num > 0){
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#2A8CF8")),0,
                    String.valueOf(data.complete_vedio_num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_index.setText(string);
        // Equality decides completion: 10 of 10 hides the counter and shows iv_done, and 0 of 0
        // also counts as complete.
        if (data.complete_vedio_num == data.vedio_num){
            tv_index.setVisibility(View.GONE);
            iv_done.setVisibility(View.VISIBLE);
        }else{
            tv_index.setVisibility(View.VISIBLE);
            iv_done.setVisibility(View.GONE);
        }
    }
}
