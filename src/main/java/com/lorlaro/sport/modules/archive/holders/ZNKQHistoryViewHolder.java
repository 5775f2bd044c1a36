/*
 * Binds one analysis history entry into a row: the creation time, then either a status line or a
 * flow of tags. analysis_result is parsed as an integer. 0 shows the in-progress message in the
 * text_blue_color resource and 1 shows the no-anomaly message. Every other value hides the status
 * line and shows analysis_desc split on commas, one inflated tag per piece.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.TagFlow.FlowLayout1;
import com.lorlaro.sport.common.views.TagFlow.TagAdapter;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.db.bean.ZNKQHistoryListBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class ZNKQHistoryViewHolder extends BaseViewHolder<ZNKQHistoryListBean.InfoBean> {
    LayoutInflater mInflater;

    TextView tv_time;
    TextView tv_info;
    TagFlowLayout tf_content;

    public ZNKQHistoryViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        // Created once per holder and reused by every tag adapter that setData builds.
        mInflater = LayoutInflater.from(getContext());

        tv_time = $(R.id.tv_time);
        tv_info = $(R.id.tv_info);
        tf_content = $(R.id.tf_content);
    }

    @Override
    public void setData(ZNKQHistoryListBean.InfoBean data) {
        super.setData(data);

        // create_time is in seconds; multiplying by the long literal 1000L makes the product a
        // long, so large second counts do not overflow int arithmetic.
        tv_time.setText(CommonUtils.parseDateTime(data.getCreate_time() * 1000L));

        //分析结果：0：检测中 1：未见异常 其他：显示分析标签
        int result = StringUtils.parseInt(data.getAnalysis_result());
        if (result == 0) {
            tv_info.setVisibility(View.VISIBLE);
            tf_content.setVisibility(View.GONE);
            tv_info.setText("口腔状况正在分析中，请稍后…");
            tv_info.setTextColor(getContext().getResources().getColor(R.color.text_blue_color));
        } else if (result == 1) {
            tv_info.setVisibility(View.VISIBLE);
            tf_content.setVisibility(View.GONE);
            tv_info.setText("未见异常");
            tv_info.setTextColor(Color.parseColor("#FF909399"));
        } else {
            tv_info.setVisibility(View.GONE);
            tf_content.setVisibility(View.VISIBLE);
            // For example "a,b,c" gives three tags; a new adapter is built on every bind because
            // the labels change with each entry.
            String[] stringArray = data.getAnalysis_desc().split(",");
            TagAdapter tagAdapter = new TagAdapter<String>(stringArray) {
                @Override
                public View getView(FlowLayout1 parent, int position, String label) {
                    // Inflating against tf_content with attachToRoot false gives the tag the flow
                    // layout's layout params while leaving it to the flow layout to add the view
                    // itself.
                    final View view = mInflater.inflate(R.layout.item_znkq_record_tag, tf_content, false);
                    TextView tv_label = view.findViewById(R.id.tv_label);
                    tv_label.setText(label);
                    return view;
                }

            };
            tf_content.setAdapter(tagAdapter);
        }
    }
}
