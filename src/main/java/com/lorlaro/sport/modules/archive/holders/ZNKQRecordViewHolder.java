/*
 * Binds one analysis record into a row: the creation time as given, then either a status line or a
 * flow of tags. state 1 shows the in-progress message and state 2 the no-anomaly message. Every
 * other state hides the status line and shows the bean's tags, one inflated label each.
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
import com.lorlaro.sport.db.bean.ZNKQRecordListBean;

public class ZNKQRecordViewHolder extends BaseViewHolder<ZNKQRecordListBean.InfoBean> {
    LayoutInflater mInflater;

    TextView tv_time;
    TextView tv_info;
    TagFlowLayout tf_content;

    public ZNKQRecordViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        // Created once per holder and reused by every tag adapter that setData builds.
        mInflater = LayoutInflater.from(getContext());

        tv_time = $(R.id.tv_time);
        tv_info = $(R.id.tv_info);
        tf_content = $(R.id.tf_content);
    }

    @Override
    public void setData(ZNKQRecordListBean.InfoBean data) {
        super.setData(data);
        // create_time is already display text here and is shown without any conversion.
        tv_time.setText(data.getCreate_time());
        // The status codes differ from ZNKQHistoryViewHolder: here 1 means in progress and 2 means
        // no anomaly.
        if (data.getState() == 1) {
            tv_info.setVisibility(View.VISIBLE);
            tf_content.setVisibility(View.GONE);
            tv_info.setText("口腔状况正在分析中，请稍后…");
            tv_info.setTextColor(getContext().getResources().getColor(R.color.text_blue_color));
        } else if (data.getState() == 2) {
            tv_info.setVisibility(View.VISIBLE);
            tf_content.setVisibility(View.GONE);
            tv_info.setText("未见异常");
            tv_info.setTextColor(Color.parseColor("#FF909399"));
        } else {
            tv_info.setVisibility(View.GONE);
            tf_content.setVisibility(View.VISIBLE);
            // The labels come straight from the bean's tag collection, with no splitting; a new
            // adapter is built on every bind.
            TagAdapter tagAdapter = new TagAdapter<String>(data.getTag()) {
                @Override
                public View getView(FlowLayout1 parent, int position, String label) {
                    // Inflating against tf_content with attachToRoot false gives the tag the flow
                    // layout's layout params without adding it, which the flow layout does itself.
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
