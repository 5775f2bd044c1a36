/*
 * Shows one sub-department in a selection list. is_selected chooses between blue text with a
 * visible icon and dark text with a hidden icon. Both branches set both properties, so a recycled
 * row never keeps the previous item's look.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.ConsultDepartmentChildBean;

public class ConsultDepartmentChildHolder  extends BaseViewHolder<ConsultDepartmentChildBean> {

    ImageView iv_icon = $(R.id.iv_icon);
    TextView tv_name = $(R.id.tv_name);

    public ConsultDepartmentChildHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(final ConsultDepartmentChildBean data) {
        super.setData(data);
        tv_name.setText(data.getDepart_name());
        if (data.isIs_selected()){
            tv_name.setTextColor(Color.parseColor("#0387FF"));
            iv_icon.setVisibility(View.VISIBLE);
        }else{
            tv_name.setTextColor(Color.parseColor("#333333"));
            iv_icon.setVisibility(View.GONE);

        }
    }
}
