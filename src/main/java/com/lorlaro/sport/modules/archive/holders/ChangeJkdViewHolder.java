/*
 * Binds one record of a point-change history: the point name, the amount, the creation time split
 * into day and time, and an amount color chosen by change_type.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.personal.beans.ChangeJkdRecordBean;
import com.lorlaro.sport.utils.StringUtils;

/**
 * Description:变更健康点记录
 */
public class ChangeJkdViewHolder extends BaseViewHolder<ChangeJkdRecordBean> {

    TextView tv_type = $(R.id.tv_type);
    TextView tv_num = $(R.id.tv_num);

    TextView tv_date_day = $(R.id.tv_date_day);
    TextView tv_date_time = $(R.id.tv_date_time);

    public ChangeJkdViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(final ChangeJkdRecordBean data) {
        super.setData(data);
        tv_type.setText(data.point_name);
        tv_num.setText(data.jkd_num);

        // The text before the first space goes to the day view and the next piece to the time
        // view. When there is no space, neither view is set, so a recycled row keeps its previous
        // text.
        String[] split = data.create_time.split(" ");
        if (split != null &&split.length>=2) {
            tv_date_day.setText(split[0]);
            tv_date_time.setText(split[1]);
        }
        // A change_type that parses to 1 colors the amount #F5A623; any other parsed value uses
        // #FF9797.
        if (StringUtils.parseInt(data.change_type) == 1){
            tv_num.setTextColor(Color.parseColor("#F5A623"));
        }else{
            tv_num.setTextColor(Color.parseColor("#FF9797"));
        }

    }
}
