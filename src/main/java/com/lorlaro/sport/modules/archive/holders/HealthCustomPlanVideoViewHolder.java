/*
 * Binds one exercise video in a custom health plan list: cover image, video name, group number,
 * duration and an optional rest period. Only adapter position 0 shows the grey dot and the day
 * heading. The day heading is also hidden there when the holder was built with in_des set.
 * Durations are second counts parsed from strings and formatted by CommonUtils.paserSecond2.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.HealthCustomPlanVideoBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class HealthCustomPlanVideoViewHolder extends BaseViewHolder<HealthCustomPlanVideoBean> {
    View view_grey_dot;
    ImageView iv_plan;
    TextView tv_day, tv_plan_name, tv_plan_index, tv_relax, tv_time;
    LinearLayout ll_relax;
    boolean in_des;

    public HealthCustomPlanVideoViewHolder(boolean in_des, ViewGroup view, int layoutId) {
        super(view, layoutId);
        this.in_des = in_des;
        view_grey_dot = $(R.id.view_grey_dot);
        iv_plan = (ImageView) $(R.id.iv_plan);
        tv_day = (TextView) $(R.id.tv_day);
        tv_plan_name = (TextView) $(R.id.tv_plan_name);
        tv_plan_index = (TextView) $(R.id.tv_plan_index);
        tv_relax = (TextView) $(R.id.tv_relax);
        tv_time = (TextView) $(R.id.tv_time);
        ll_relax = (LinearLayout) $(R.id.ll_relax);
    }

    @Override
    public void setData(final HealthCustomPlanVideoBean data) {
        super.setData(data);
        // The position is read during binding. Every other row explicitly hides both the dot and
        // the day label, because a recycled row may reuse views that position 0 had made visible.
        if (getAdapterPosition() == 0) {
            view_grey_dot.setVisibility(View.VISIBLE);
            if(in_des){
                tv_day.setVisibility(View.GONE);
            }else{
                tv_day.setVisibility(View.VISIBLE);
            }
            tv_day.setText("第" + data.getDay() + "天");
        } else {
            view_grey_dot.setVisibility(View.GONE);
            tv_day.setVisibility(View.GONE);
        }
        // dontAnimate turns off Glide's load animation, so a recycled row shows the new cover
        // without a transition.
        Glide.with(getContext()).load(data.getVedio_cover()).asBitmap().dontAnimate().into(iv_plan);
        tv_plan_name.setText(data.getVedio_name());
        tv_plan_index.setText("第" + data.getSort() + "组");
        tv_time.setText(CommonUtils.paserSecond2(StringUtils.parseInt(data.getTime())));

        // A rest time of 0 or less hides the whole rest row. For example, 30 shows the row with 休息
        // followed by paserSecond2(30).
        if (StringUtils.parseInt(data.getRest_time()) > 0) {
            tv_relax.setText("休息" + CommonUtils.paserSecond2(StringUtils.parseInt(data.getRest_time())));
            ll_relax.setVisibility(View.VISIBLE);
        } else {
            ll_relax.setVisibility(View.GONE);
        }
    }
}
