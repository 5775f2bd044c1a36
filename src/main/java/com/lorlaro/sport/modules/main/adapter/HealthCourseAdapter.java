/*
 * Fills one row per HealthCourseBean with its title, grade and semester, read time, and deadline.
 * It also sets a status label whose text and background depend on state.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.HealthCourseBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HealthCourseAdapter extends android.widget.BaseAdapter {

    private Context mContext;

    private List<HealthCourseBean> list;

    private LayoutInflater layoutInflater;

    /**
     * list must not be null, because getCount and getView read it with no check.
     */
    public HealthCourseAdapter(List<HealthCourseBean> list, Context context) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = layoutInflater.inflate(R.layout.item_health_course, null);
        TextView tv_title = ViewHodler.get(convertView, R.id.tv_title);
        TextView tv_grade = ViewHodler.get(convertView, R.id.tv_grade);
        TextView tv_read_time = ViewHodler.get(convertView, R.id.tv_read_time);
        TextView tv_end_time = ViewHodler.get(convertView, R.id.tv_end_time);
        TextView tv_status = ViewHodler.get(convertView, R.id.tv_status);

        HealthCourseBean healthCourseBean = list.get(position);
        // A null course_name or deadline becomes empty text. Grade and semester are joined with "
        // | " as they are.
        tv_title.setText(healthCourseBean.course_name == null ? "" : healthCourseBean.course_name);
        tv_grade.setText(healthCourseBean.course_grade + " | " + healthCourseBean.course_semester);

        // read_time is a string. It goes through StringUtils.parseInt, and that result goes
        // through CommonUtils.paserSecond before it is shown.
        String duration = CommonUtils.paserSecond(StringUtils.parseInt(healthCourseBean.read_time));
        tv_read_time.setText("阅读时长：" + duration);

        tv_end_time.setText("截止时间：" + (healthCourseBean.deadline== null ? "" : healthCourseBean.deadline));
        // States 0 to 3 each have their own label, and 2 and 3 share the grey background. Any
        // other state leaves tv_status unchanged, so on a reused row it keeps the label and
        // background of the earlier row.
        if (healthCourseBean.state == 0) {
            tv_status.setText("未完成");
            tv_status.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_yellow_left);
        } else if (healthCourseBean.state == 1) {
            tv_status.setText("进行中");
            tv_status.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_blue_left);
        } else if (healthCourseBean.state == 2) {
            tv_status.setText("已完成");
            tv_status.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_grey_left);
        } else if (healthCourseBean.state == 3) {
            tv_status.setText("超时完成");
            tv_status.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_grey_left);
        }

        return convertView;
    }
}
