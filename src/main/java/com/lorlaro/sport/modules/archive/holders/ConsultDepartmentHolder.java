/*
 * Shows one top-level department in a side list. Selected rows get blue text on white and the
 * others get dark text on light grey. The icon is chosen from the department name and the
 * selection state, with a blue variant for selected rows.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.ConsultDepartmentBean;

public class ConsultDepartmentHolder  extends BaseViewHolder<ConsultDepartmentBean> {

    RelativeLayout rl_bg = $(R.id.rl_bg);
    ImageView iv_icon = $(R.id.iv_icon);
    TextView tv_name = $(R.id.tv_name);

    public ConsultDepartmentHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(final ConsultDepartmentBean data) {
        super.setData(data);
        tv_name.setText(data.getDepart_name());
        if (data.isIs_selected()){
            tv_name.setTextColor(Color.parseColor("#0387FF"));
            rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }else{
            tv_name.setTextColor(Color.parseColor("#333333"));
            rl_bg.setBackgroundColor(Color.parseColor("#F8F9FB"));
        }
        // Always assigned, because the default branch covers every name that does not match.
        int res;
        // Exact string match against four fixed department names, with a generic icon pair for any
        // other name. The name must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (data.getDepart_name()){
            case "内科":
                res = data.isIs_selected() ? R.mipmap.image_consult_department_neike_defult_blue:R.mipmap.image_consult_department_neike_defult;

                break;
            case "外科":
                res = data.isIs_selected() ? R.mipmap.image_consult_department_waike_defult_blue:R.mipmap.image_consult_department_waike_defult;

                break;
            case "五官科":
                res = data.isIs_selected() ? R.mipmap.image_consult_department_wuguan_defult_blue:R.mipmap.image_consult_department_wuguan_defult;

                break;
            case "精神心理科":
                res = data.isIs_selected() ? R.mipmap.image_consult_department_xinli_defult_blue:R.mipmap.image_consult_department_xinli_defult;

                break;
            default:
                res = data.isIs_selected() ? R.mipmap.image_consult_department_defult_blue:R.mipmap.image_consult_department_defult;

                break;

        }
        iv_icon.setImageResource(res);
    }
}
