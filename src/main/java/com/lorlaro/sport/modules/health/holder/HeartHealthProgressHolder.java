/*
 * Binds one step of a numbered progress track. The selected flag enlarges the step's circle by 20
 * percent, two flags toggle the connecting lines, and the number shown is the adapter position
 * plus one. A step whose progress has reached its max swaps the donut ring for a solid circle,
 * with a blue name and a white index. Otherwise the ring shows progress against max, with grey
 * text that turns blue when the step is selected.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.HeartHealthProgressBean;
import com.lorlaro.sport.wxapi.circleprogress.DonutProgress;

public class HeartHealthProgressHolder extends BaseViewHolder<HeartHealthProgressBean> {
    View line = $(R.id.line);
    View line2 = $(R.id.line2);
    DonutProgress progress = $(R.id.progress);
    TextView tv_index = $(R.id.tv_index);
    TextView tv_name = $(R.id.tv_name);
    CircleView circle_view = $(R.id.circle_view);
    FrameLayout fl_circle_view = $(R.id.fl_circle_view);

    public HeartHealthProgressHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(HeartHealthProgressBean data) {
        super.setData(data);
        // Both branches set the scale, so a holder that was selected earlier returns to normal
        // size when it is recycled for an unselected step.
        if (data.is_select) {
            fl_circle_view.setScaleX((float) 1.2);
            fl_circle_view.setScaleY((float) 1.2);
        } else {
            fl_circle_view.setScaleX((float) 1.0);
            fl_circle_view.setScaleY((float) 1.0);
        }
        if (data.show_line) {
            line.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so steps stay aligned whether or
            // not their connector is shown.
            line.setVisibility(View.INVISIBLE);
        }
        if (data.show_line2) {
            line2.setVisibility(View.VISIBLE);
        } else {
            line2.setVisibility(View.INVISIBLE);
        }
        // The addition happens before the concatenation with the empty string, so position 0 shows
        // "1" and position 4 shows "5".
        tv_index.setText(getAdapterPosition() + 1 + "");
        // The test uses <=, so progress above max (for example progress 12 with max 10) also
        // counts as complete.
        if (data.max <= data.progress) {
            circle_view.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            tv_name.setTextColor(Color.parseColor("#446BEB"));
            tv_index.setTextColor(Color.parseColor("#ffffff"));
        } else {
            circle_view.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            progress.setMax(data.max);
            progress.setProgress(data.progress);
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_index.setTextColor(Color.parseColor("#333333"));
            if (data.is_select) {
                tv_name.setTextColor(Color.parseColor("#446BEB"));
                tv_index.setTextColor(Color.parseColor("#446BEB"));
            }
        }

        tv_name.setText(data.title);
    }
}
