/*
 * Binds one plan option in a pop-up list. It shows the option's icon and name and switches the
 * whole cell between a selected look and an unselected look according to the bean's selected flag.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundRelativeLayout;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.PlanConfBean;

public class HealthPlanPopViewHolder extends BaseViewHolder<PlanConfBean> {


    RoundRelativeLayout rl_round_bg;
    ImageView iv_select;
    ImageView iv_bg;
    ImageView iv_tag;
    TextView tv_tag;


    public HealthPlanPopViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);


        rl_round_bg = $(R.id.rl_round_bg);
        iv_select = $(R.id.iv_select);
        iv_bg = $(R.id.iv_bg);
        iv_tag = $(R.id.iv_tag);
        tv_tag = $(R.id.tv_tag);


    }


    @Override
    public void setData(PlanConfBean data) {
        super.setData(data);
        // res is used as a drawable resource id for the icon's background, so it must be a valid
        // resource.
        iv_tag.setBackgroundResource(data.res);
        tv_tag.setText(data.getName());

        // Both branches set all four visual properties. A recycled cell therefore fully reflects
        // the current selected flag, whatever the previous row showed.
        if (data.selected) {
            iv_bg.setVisibility(View.VISIBLE);
            tv_tag.setTextColor(Color.parseColor("#ffffff"));
            iv_select.setBackgroundResource(R.mipmap.image_pop_checked);
            rl_round_bg.setBackgroungColor(Color.parseColor("#FF3B5ADA"));
        } else {
            iv_bg.setVisibility(View.GONE);
            tv_tag.setTextColor(Color.parseColor("#FF747474"));
            iv_select.setBackgroundResource(R.mipmap.image_pop_check);
            rl_round_bg.setBackgroungColor(Color.parseColor("#FFF8F8F8"));
        }


    }


}
