/*
 * Binds one sport task record row: its state badge, time range, completion and reach percentages,
 * and two stacked bar charts. The state code (0, 1 or 2) picks the badge text and colors and
 * decides whether the training and report buttons show. The training button opens
 * SportProjectActivity and the report button opens SportReportActivity. Each gets the record id,
 * so both screens work on the same task record.
 */
package com.lorlaro.sport.modules.aisport.holders;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.aisport.StackedBarChartView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.aisport.SportProjectActivity;
import com.lorlaro.sport.modules.aisport.SportReportActivity;
import com.lorlaro.sport.modules.main.vo.response.SportTaskRecordBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SportRecordViewHolder extends BaseViewHolder<SportTaskRecordBean> {

    TextView tv_name = (TextView) $(R.id.tv_name);
    TextView tv_state = (TextView) $(R.id.tv_state);
    TextView tv_time = (TextView) $(R.id.tv_time);
    TextView tv_done_rate = (TextView) $(R.id.tv_done_rate);
    TextView tv_reach_rate = (TextView) $(R.id.tv_reach_rate);
    StackedBarChartView bc_done = (StackedBarChartView) $(R.id.bc_done);
    TextView tv_done_progress = (TextView) $(R.id.tv_done_progress);
    StackedBarChartView bc_reach = (StackedBarChartView) $(R.id.bc_reach);

    TextView tv_training = (TextView) $(R.id.tv_training);
    TextView tv_report = (TextView) $(R.id.tv_report);

    /**
     * The inflater is created from the holder's context in the constructor.
     */
    LayoutInflater mInflater;


    public SportRecordViewHolder(ViewGroup parent, int i) {
        super(parent, i);
        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    public void setData(final SportTaskRecordBean data) {
        super.setData(data);
        tv_name.setText(data.getName());

        // Only states 0, 1 and 2 are handled. Any other value leaves the badge and both buttons as
        // the previous bind of this recycled row left them.
        if (data.getState() == 0) {

            tv_state.setText("未开始");
            tv_state.setBackgroundResource(R.drawable.shape_gray_left_r12);
            tv_state.setTextColor(Color.parseColor("#909399"));
            tv_training.setVisibility(View.GONE);
            tv_report.setVisibility(View.GONE);
        } else if (data.getState() == 1) {

            tv_state.setText("进行中");
            tv_state.setBackgroundResource(R.drawable.shape_orange_left_r12);
            tv_training.setVisibility(View.VISIBLE);
            tv_state.setTextColor(Color.parseColor("#FF6B2D"));
            // While a task is running, the report is offered only once at least one item is done.
            // A finished task always offers it.
            if (data.getDone_num() > 0) {
                tv_report.setVisibility(View.VISIBLE);
            } else {
                tv_report.setVisibility(View.GONE);
            }
        } else if (data.getState() == 2) {
            tv_state.setText("已结束");
            tv_state.setBackgroundResource(R.drawable.shape_gray_left_r12);
            tv_state.setTextColor(Color.parseColor("#909399"));
            tv_training.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);

        }
        tv_time.setText("时间：" + data.getStart_time() + " ～ " + data.getEnd_time());
        // Both rates are numeric strings. Float.valueOf throws on anything else, and getAvg
        // formats the number before "%" is added.
        tv_done_rate.setText(StringUtils.getAvg(Float.valueOf(data.getDone_rate())) + "%");
        tv_reach_rate.setText(StringUtils.getAvg(Float.valueOf(data.getReach_rate())) + "%");
        // Only the done count is colored orange inside "(done/total项) ". With 3 of 5 items done it
        // reads "(3/5项) " with the 3 in orange. The flag 0 is the legacy HTML mode of this
        // two-argument overload.
        tv_done_progress.setText(Html.fromHtml("(<font color='#FF6B2D'>" + data.getDone_num() + "</font>/" + data.getTotal_num() + "项) ", 0));


        tv_training.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), SportProjectActivity.class);
                intent.putExtra("record_id", data.getId());
                getContext().startActivity(intent);
            }
        });

        tv_report.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), SportReportActivity.class);
                intent.putExtra("record_id", data.getId());
                getContext().startActivity(intent);
            }
        });
        // Each chart gets two stacked segments: a gray 100 track first, then the rate in orange on
        // top. A done_rate of "40" gives values [100, 40] and colors [gray, orange], so 40% of the
        // bar is filled.
        List<Float> xVals = new ArrayList<Float>();
        List<String> colors = new ArrayList<>();
        xVals.add(100.0f);
        colors.add("#E5E6EB");

        xVals.add(Float.valueOf(data.getDone_rate()));
        colors.add("#FF6B2D");
        bc_done.setData(xVals, colors);

        // The reach chart gets its own new lists, built the same way from reach_rate.
        xVals = new ArrayList<Float>();
        colors = new ArrayList<>();
        xVals.add(100.0f);
        colors.add("#E5E6EB");

        xVals.add(Float.valueOf(data.getReach_rate()));
        colors.add("#FF6B2D");
        bc_reach.setData(xVals, colors);

    }

}
