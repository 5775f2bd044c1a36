/*
 * Shows one score-statistics row: the grade with 学期 appended, and the score level text exactly as
 * given.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.ScoreStatisticsBean;

public class GradeScoreViewHolder extends BaseViewHolder<ScoreStatisticsBean> {
    TextView text_grade,score_level;

    public GradeScoreViewHolder(ViewGroup view, int layoutId) {
        super(view, layoutId);
        text_grade = (TextView) $(R.id.text_grade);
        score_level= (TextView) $(R.id.score_level);
    }

    @Override
    public void setData(ScoreStatisticsBean data) {
        super.setData(data);
        // Concatenation appends the suffix to whatever grade holds, so a grade of 2 shows as 2学期.
        text_grade.setText(data.grade+"学期");
        score_level.setText(data.score_level);
    }
}
