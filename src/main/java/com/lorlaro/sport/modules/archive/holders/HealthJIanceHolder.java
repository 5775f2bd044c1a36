/*
 * Binds one health-monitoring record into a timeline row. It hides the top connector for the first
 * row and chooses the marker shape and the status text and colour from the record's type and its
 * is_yichang flag. It then fills in the time, name and remark, and shows the next-time row only
 * when a next time is present.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.main.vo.response.HealthMonitorDataResponse;
import com.lorlaro.sport.utils.StringUtils;

public  class HealthJIanceHolder extends BaseViewHolder<HealthMonitorDataResponse.DataBean.InfoBean> {

    private TextView tv_yichang;
    private TextView tv_create_time;
    private TextView tv_content1;
    private TextView tv_content2;
    private View viewTop;
    private TextView tv_status;
    private TextView tv_TjTime;
    private View v_line;
    private LinearLayout ll_next_time;

    public HealthJIanceHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);

        tv_yichang = $(R.id.tv_yichang);
        tv_create_time = $(R.id.tv_create_time);
        tv_content1 = $(R.id.tv_content1);
        tv_content2 = $(R.id.tv_content2);
        viewTop = $(R.id.view_top);

        tv_status = $(R.id.tv_status);
        tv_TjTime = $(R.id.next_tjtime);
        v_line = $(R.id.v_line);
        ll_next_time = $(R.id.ll_next_time);
    }


    @Override
    public void setData(HealthMonitorDataResponse.DataBean.InfoBean data) {
        super.setData(data);

        // The position is read at bind time. Only the row at index 0 drops the connector above it.
        boolean isFirst = getAdapterPosition() == 0;

        if (isFirst) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }
        // The string literals sit on the left of equals, so a null type or flag simply matches
        // nothing. Type "0" with a flag other than "0" or "1", or any type other than "0" or "1",
        // leaves the marker and status as the previous bound row left them.
        if ("0".equals(data.getType())) {
            if ("0".equals(data.getIs_yichang())) {
                tv_yichang.setBackgroundResource(R.drawable.not_yichang_shape);
                tv_status.setText("正常");
                tv_status.setTextColor(Color.parseColor("#0BCAB5"));
            } else if ("1".equals(data.getIs_yichang())) {
                tv_yichang.setBackgroundResource(R.drawable.yichang_shape);
                tv_status.setText("异常");
                tv_status.setTextColor(Color.parseColor("#ffff6a6a"));
            }

        } else if ("1".equals(data.getType())) {
            tv_yichang.setBackgroundResource(R.drawable.ycjh_yichang_shape);
            tv_status.setText("移除监测");
            tv_status.setTextColor(Color.parseColor("#446BEB"));

        }

        tv_create_time.setText(data.getCreate_time());
        tv_content1.setText(data.getName());
        tv_content2.setText(data.getRemark());

        // The divider and the next-time row are shown or hidden together. When next_time is empty,
        // tv_TjTime is not updated.
        if (StringUtils.isEmpty(data.getNext_time())) {
            v_line.setVisibility(View.GONE);
            ll_next_time.setVisibility(View.GONE);
        } else {
            tv_TjTime.setText(data.getNext_time());
            v_line.setVisibility(View.VISIBLE);
            ll_next_time.setVisibility(View.VISIBLE);

        }
    }


}
