/*
 * Binds one custom health plan into a swipeable list row. It shows day progress and a target whose
 * unit depends on the plan type, and it picks a background image and colour set from the type and
 * from how far the plan has got. The swipe menu is opened or closed from the bean's is_open flag.
 * The delete and start taps send DelPlanEvent or StartPlanEvent on the shared bus, carrying the
 * adapter position, so whoever subscribes does the actual work. The type is a string, so each
 * branch turns it into a number with StringUtils.parseInt before comparing it with the
 * HealthPlanType constants.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundRelativeLayout2;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.SwipeMenuLayout;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.archive.beans.HealthCustomPlanBean;
import com.lorlaro.sport.modules.archive.beans.HealthPlanType;
import com.lorlaro.sport.modules.archive.event.DelPlanEvent;
import com.lorlaro.sport.modules.archive.event.StartPlanEvent;
import com.lorlaro.sport.utils.StringUtils;

public class HealthCustomPlanViewHolder extends BaseViewHolder<HealthCustomPlanBean> {

    /**
     * Public, unlike the other views. setData drives its open or closed state from the bound bean
     * on every bind.
     */
    public SwipeMenuLayout swipe_layout;

    TextView tv_plan_name;
    RoundRelativeLayout2 rl_start_plan;
    TextView tv_target;
    RoundTextView tv_start;
    TextView del_task;
    ImageView image_bg;
    TextView tv_progress;

    /**
     * The views are looked up once here with $ and then reused by every later setData, because the
     * holder is recycled for other rows.
     */
    public HealthCustomPlanViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);

        swipe_layout = $(R.id.swipe_layout);

        tv_plan_name = $(R.id.tv_plan_name);
        rl_start_plan = $(R.id.rl_start_plan);
        tv_target = $(R.id.tv_target);
        tv_start = $(R.id.tv_start);
        del_task = $(R.id.del_task);
        image_bg = $(R.id.image_bg);
        tv_progress = $(R.id.tv_progress);


    }


    @Override
    public void setData(final HealthCustomPlanBean data) {
        super.setData(data);

        // For example, cur_day 3 and totle_day 10 give "进度：3/10".
        tv_progress.setText("进度：" + data.getCur_day() + "/" + data.getTotle_day());

        tv_plan_name.setText(data.getPlan_name());
        // BMI plans use kg and the second background image, and every other type uses the first
        // image. A type that matches none of the four constants leaves tv_target showing whatever
        // the previous bound row set.
        if (StringUtils.parseInt(data.type) == HealthPlanType.BMI_PLAN) {
            tv_target.setText("目标：" + data.getTarget() + "kg");
            image_bg.setBackgroundResource(R.mipmap.image_plan_bg_2);
        } else {
            image_bg.setBackgroundResource(R.mipmap.image_plan_bg_1);
            if (StringUtils.parseInt(data.type) == HealthPlanType.FHL_PLAN) {
                tv_target.setText("目标：" + data.getTarget() + "ml");
            } else if (StringUtils.parseInt(data.type) == HealthPlanType.RUN_50_PLAN) {
                // The dot in the stored target becomes two apostrophes, so "7.30" is shown as
                // "7''30".
                tv_target.setText("目标：" + data.getTarget().replace(".", "''"));
            } else if (StringUtils.parseInt(data.type) == HealthPlanType.ZWT_PLAN) {
                tv_target.setText("目标：" + data.getTarget() + "cm");
            }
        }

        // A plan counts as ended only when cur_day equals totle_day exactly. Every branch below
        // sets the colours of all four views again, because a recycled holder would otherwise keep
        // the last row's palette.
        if (data.getCur_day() == data.getTotle_day()) {
            tv_start.setText("已结束");
            rl_start_plan.setBackgroungColor(Color.parseColor("#FFEBEBEB"));
            tv_start.setBackgroungColor(Color.parseColor("#ffffff"));
            tv_start.setTextColor(Color.parseColor("#FFAFAFAF"));
            tv_progress.setTextColor(Color.parseColor("#FFAFAFAF"));
            tv_target.setTextColor(Color.parseColor("#FFAFAFAF"));
            tv_plan_name.setTextColor(Color.parseColor("#FFAFAFAF"));
        } else {
            if (StringUtils.parseInt(data.type) == HealthPlanType.BMI_PLAN) {
                rl_start_plan.setBackgroungColor(Color.parseColor("#FFE0EFFF"));
                tv_progress.setTextColor(Color.parseColor("#FF217FE7"));
                tv_target.setTextColor(Color.parseColor("#FF217FE7"));
                tv_plan_name.setTextColor(Color.parseColor("#FF217FE7"));
            } else {
                rl_start_plan.setBackgroungColor(Color.parseColor("#FFE0E6FF"));
                tv_progress.setTextColor(Color.parseColor("#FF3B5ADA"));
                tv_target.setTextColor(Color.parseColor("#FF3B5ADA"));
                tv_plan_name.setTextColor(Color.parseColor("#FF3B5ADA"));
            }


            // A plan not yet started gets a filled button in the type colour with white text. A
            // started plan gets the inverse: a white background with text in the type colour.
            if (data.getCur_day() == 0) {
                tv_start.setText("开始训练");
                tv_start.setTextColor(Color.parseColor("#ffffff"));
                if (StringUtils.parseInt(data.type) == HealthPlanType.BMI_PLAN) {
                    tv_start.setBackgroungColor(Color.parseColor("#FF217FE7"));
                } else {
                    tv_start.setBackgroungColor(Color.parseColor("#FF3B5ADA"));
                }
            } else {
                tv_start.setText("继续训练");
                tv_start.setBackgroungColor(Color.parseColor("#ffffff"));
                if (StringUtils.parseInt(data.type) == HealthPlanType.BMI_PLAN) {
                    tv_start.setTextColor(Color.parseColor("#FF217FE7"));
                } else {
                    tv_start.setTextColor(Color.parseColor("#FF3B5ADA"));
                }
            }


        }


        // The open state is replayed from the bean, so a recycled row does not keep the swipe
        // position of the row it showed before.
        if (data.is_open) {
            swipe_layout.smoothExpand();
        } else {
            swipe_layout.smoothClose();
        }


        // A new listener is attached on each bind. getAdapterPosition is read when the click
        // happens, so the event carries the row's current position rather than its position at
        // bind time.
        del_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new DelPlanEvent(getAdapterPosition()));

            }
        });

        rl_start_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an ended plan (cur_day not below totle_day) the tap does nothing, so no
                // StartPlanEvent is posted.
                if (data.getCur_day() < data.getTotle_day()) {
                    BusProvider.getBusInstance().post(new StartPlanEvent(getAdapterPosition()));
                }
            }
        });

    }


}
