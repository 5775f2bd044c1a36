/*
 * Binds one video entry of a training plan: cover, plan name and time, plus two markers chosen by
 * row position and by the bean's last flag. The grey dot appears only in the first row and the
 * last-training label only when last_flag is non-zero; both are set on every bind so recycled rows
 * stay correct.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.PhysicalTranVideoBean;
import com.lorlaro.sport.utils.StringUtils;

public class PhysicalTrainVideoViewHolder extends BaseViewHolder<PhysicalTranVideoBean> {
    ImageView iv_plan;
    TextView tv_time;
    TextView tv_plan_name;
    TextView tv_last_train;
    View view_grey_dot;

    public PhysicalTrainVideoViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        iv_plan = $(R.id.iv_plan);
        tv_time = $(R.id.tv_time);
        tv_plan_name = $(R.id.tv_plan_name);
        tv_last_train = $(R.id.tv_last_train);
        view_grey_dot = $(R.id.view_grey_dot);
    }

    @Override
    public void setData(PhysicalTranVideoBean data) {
        super.setData(data);

        // The dot follows the adapter position at bind time, so it moves to a new first row only
        // when that row is rebound.
        if (getAdapterPosition() == 0){//第一个
            view_grey_dot.setVisibility(View.VISIBLE);
        }else{
            view_grey_dot.setVisibility(View.GONE);
        }


        Glide.with(getContext()).load(data.getCover())
                .asBitmap()
                .dontAnimate()
                .into(iv_plan);
        tv_plan_name.setText(data.getName());

        tv_time.setText(data.getTime());
        // A last_flag of 0 hides the label; any other parsed value, such as 1, shows it.
        if (StringUtils.parseInt(data.getLast_flag()) == 0){//非最后一个
            tv_last_train.setVisibility(View.GONE);
        }else{//最后一期训练
            tv_last_train.setVisibility(View.VISIBLE);
        }
    }
}
