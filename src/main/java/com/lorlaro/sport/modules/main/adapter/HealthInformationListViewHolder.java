/*
 * Holds the five text views of one health information row. setData writes a HealthInformationBean
 * into them: name, grade and semester, read time, deadline, and a state label with a matching
 * background.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.main.beans.HealthInformationBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class HealthInformationListViewHolder extends BaseViewHolder<HealthInformationBean> {

    TextView tv_name;
    TextView tv_grade;
    TextView tv_duraction;
    TextView tv_item_message_content;
    TextView tv_status;

    /**
     * The views are looked up once here, so setData only has to set text and backgrounds.
     */
    public HealthInformationListViewHolder(ViewGroup itemView,int layoutId) {
        super(itemView,layoutId);
        tv_name = (TextView) $(R.id.tv_name);
        tv_grade = (TextView) $(R.id.tv_grade);
        tv_duraction = (TextView) $(R.id.tv_duraction);
        tv_item_message_content = (TextView) $(R.id.tv_item_message_content);
        tv_status = (TextView) $(R.id.tv_status);
    }

    @Override
    public void setData(HealthInformationBean data) {
        super.setData(data);
        String name = data.course_name;
        tv_name.setText(name);
        String grade = data.course_grade + " | " + data.course_semester ;
        tv_grade.setText(grade);
        // read_time is parsed to an int and then formatted by CommonUtils.paserSecond, the same as
        // in HealthCourseAdapter.
        String duraction = CommonUtils.paserSecond(StringUtils.parseInt(data.read_time));
        tv_duraction.setText("阅读时长：" + duraction);
        tv_item_message_content.setText("截止时间：" + data.deadline);
        // Uses the same mapping as HealthCourseAdapter. States 0 to 3 each have a label, 2 and 3
        // share the grey background, and any other state leaves tv_status unchanged.
        if (data.state == 0) {
            tv_status.setText("未完成");
            tv_status.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_yellow_left);
        } else if (data.state == 1) {
            tv_status.setText("进行中");
            tv_status.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_blue_left);
        } else if (data.state == 2) {
            tv_status.setText("已完成");
            tv_status.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_grey_left);
        } else if (data.state == 3) {
            tv_status.setText("超时完成");
            tv_status.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_grey_left);
        }
    }
}
