/*
 * Shows one grade's score summary: the grade name, my score against the total with my score
 * coloured red, and a record count. Tapping the row posts an ItemClickGradeEvent on the bus from
 * BusProvider. The event carries the grade index, the grade name, the type given at construction
 * and the semeIndex value, so subscribers react instead of a direct callback.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ItemClickGradeEvent;
import com.lorlaro.sport.modules.archive.beans.ScoreStatisticsBean;

public class ScoreStatistic2ViewHolder extends BaseViewHolder<ScoreStatisticsBean> {

    TextView tv_grade = $(R.id.tv_grade);
    TextView tv_score = $(R.id.tv_score);
    TextView tv_num = $(R.id.tv_num);
    LinearLayout ll_item = $(R.id.ll_item);
    /**
     * Fixed for each holder and copied into every click event it posts.
     */
    int type;

    public ScoreStatistic2ViewHolder(ViewGroup parent, int itemType,int type) {
        super(parent, itemType);
        this.type = type;
    }

    @Override
    public void setData(final ScoreStatisticsBean data) {
        super.setData(data);
        tv_grade.setText(data.grade);
        // A my_score of -1 means no score, which is shown as "暂无评分" instead of a fraction.
        if (data.my_score == -1) {
            tv_score.setText("暂无评分");
        } else {
            SpannableString ss;
            // Example: my_score 85 and totle_score 100 give "85/100". The span covers the first
            // two characters, which is the length of "85".
            ss = new SpannableString(data.my_score + "/" +data.totle_score);
            String s = String.valueOf(data.my_score);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e7e")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //指定内容的颜色变化

            tv_score.setText(ss);
        }
        // Prefixing "" turns the count into a String before it goes to setText.
        tv_num.setText("" + data.recode_num);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read from data when the tap happens; data is final so the
                // anonymous listener can capture it.
                BusProvider.getBusInstance().post(new ItemClickGradeEvent(data.gradeIndex,data.grade,type,data.semeIndex));
            }
        });
    }
}
