/*
 * Sizes a progress bar to the pixel width stored on the bean and shows the grade label beside it.
 * A width of zero hides the bar completely.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.ScoreStatisticsBean;

public class ScoreStatisticViewHolder extends BaseViewHolder<ScoreStatisticsBean> {


    TextView progress = $(R.id.progress);
    TextView text_grade = $(R.id.text_grade);
    int max_width;
    int type;

    public ScoreStatisticViewHolder(ViewGroup parent, int itemType, int max_width, int type) {
        super(parent, itemType);
        this.max_width = max_width;
        this.type = type;
    }

    @Override
    public void setData(final ScoreStatisticsBean data) {
        super.setData(data);
        RelativeLayout.LayoutParams progressParams= (RelativeLayout.LayoutParams) progress.getLayoutParams();
        // The width is taken as-is from data.progress_width, so any scaling to the available space
        // must already be applied to the bean.
        progressParams.width = data.progress_width;
        // The layout params are reassigned in both branches so the new width takes effect. A zero
        // width also sets the bar to GONE, so a reused row shows no leftover bar.
        if (data.progress_width==0) {
            progress.setVisibility(View.GONE);
            progress.setLayoutParams(progressParams);
        } else {
            progress.setVisibility(View.VISIBLE);
            progress.setLayoutParams(progressParams);
        }
        text_grade.setText(data.grade);

    }
}
