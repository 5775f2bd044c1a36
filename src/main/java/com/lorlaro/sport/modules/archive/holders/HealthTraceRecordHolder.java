/*
 * Binds one record in a health history list. The type passed to the constructor, not the record,
 * decides which fields are shown. Weight and temperature rows show a value, a unit and a status
 * from CommonUtils, while body and eyesight rows show only a text field. Every row shows do_time
 * split into a date line and a time line.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.HealthTraceRecordBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能描述：记录页
 */

public class HealthTraceRecordHolder extends BaseViewHolder<HealthTraceRecordBean> {

    TextView tv_value,// 主要状态值
            tv_unit,// 单位
            tv_status,// 状态文字
            tv_date;// 日期
    ImageView iv_status;
    TextView tv_date2;
    String type;
    /**
     * Both formatters use the default locale and time zone, so the shown date and time follow the
     * device setting.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat date_format = new SimpleDateFormat("HH:mm");

    public HealthTraceRecordHolder(ViewGroup parent, int resId, String type) {
        super(parent, resId);
        this.type=type;
        tv_value = $(R.id.tv_value);
        tv_unit = $(R.id.tv_unit);
        tv_status = $(R.id.tv_status);
        iv_status = $(R.id.iv_status);
        tv_date = $(R.id.tv_date);
        tv_date2 = $(R.id.tv_date2);
    }

    @Override
    public void setData(HealthTraceRecordBean data) {
        super.setData(data);
        if (type != null) {
            if (type.equals("tizhong")) {
                iv_status.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.VISIBLE);
                tv_unit.setVisibility(View.VISIBLE);
                tv_value.setText(data.weight != null ? data.weight : "");
                tv_unit.setText("kg");
                tv_status.setText(CommonUtils.getWeightStatus(StringUtils.parseInt(data.status)));
                tv_status.setTextColor(CommonUtils.getWeightColor(StringUtils.parseInt(data.status)));
                // Status 1 hides the icon; any other status shows the icon CommonUtils maps it to.
                if(StringUtils.parseInt(data.status)==1){
                    iv_status.setVisibility(View.GONE);
                } else{
                    iv_status.setVisibility(View.VISIBLE);
                    iv_status.setBackgroundResource(CommonUtils.getWeightImageRes(StringUtils.parseInt(data.status)));
                }
            } else if (type.equals("shenti")) {
                iv_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                tv_unit.setVisibility(View.GONE);
                tv_value.setText(data.field_str != null ? data.field_str : "");
            } else if (type.equals("shili")) {
                iv_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                tv_unit.setVisibility(View.GONE);
                tv_value.setText(data.field_str != null ? data.field_str : "");
                // Eyesight text is drawn in the normal style at size 16; setTextSize(float) takes
                // scaled pixels.
                tv_value.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_value.setTextSize(16);
            } else if (type.equals("tiwen")) {
                iv_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_unit.setVisibility(View.VISIBLE);
                // The stored temperature may carry its own ℃, which is stripped so the separate
                // unit label does not show it twice. For example, "36.5℃" becomes "36.5".
                tv_value.setText(data.tiwen != null ? data.tiwen.replace("℃", "") : "");
                tv_unit.setText("℃");
                tv_status.setText(CommonUtils.getTiwenStatus(StringUtils.parseInt(data.status)));
                tv_status.setTextColor(CommonUtils.getTiwenColor(StringUtils.parseInt(data.status)));
            }
        }
        // do_time is in seconds, and multiplying by 1000 gives the milliseconds that Date expects.
        Date date = new Date(StringUtils.parseLong(data.do_time)*1000);
        String date_string = date_detail_format.format(date);
        String time_string = date_format.format(date);
        tv_date.setText(date_string);
        tv_date2.setText(time_string);
    }
}
