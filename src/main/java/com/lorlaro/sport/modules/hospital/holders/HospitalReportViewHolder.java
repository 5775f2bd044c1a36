/*
 * Binds one HospitalReportBean into a list row. The constructor looks up the row's views and keeps
 * the query listener. setData fills the check-time and source labels, rebuilds the project tag
 * strip from the bean's project names, and wires the query button so a tap hands that same bean
 * back to the listener. setData runs on every bind, so each call replaces both the tag adapter and
 * the click handler.
 */
package com.lorlaro.sport.modules.hospital.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.TagFlow.FlowLayout1;
import com.lorlaro.sport.common.views.TagFlow.TagAdapter;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.hospital.adapter.HospitalReportAdapter;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HospitalReportViewHolder extends BaseViewHolder<HospitalReportBean> {

    TextView tv_check_time, tv_source, tv_query;
    TagFlowLayout tf_project;
    HospitalReportAdapter.OnReportQueryClickListener listener;
    LayoutInflater mInflater;

    public HospitalReportViewHolder(ViewGroup root, int res, HospitalReportAdapter.OnReportQueryClickListener listener) {
        super(root, res);
        this.listener = listener;
        // Views are resolved once here and setData only writes into them, so the layout passed as
        // res must contain all four ids.
        tv_check_time = $(R.id.tv_check_time);
        tv_source = $(R.id.tv_source);
        tv_query = $(R.id.tv_query);
        tf_project = $(R.id.tf_project);
        // Built once from the holder's context and reused by every tag view that setData inflates.
        mInflater = LayoutInflater.from(getContext());
    }

    public void setData(final HospitalReportBean bean) {
        super.setData(bean);
        tv_check_time.setText("检查时间: " + StringUtils.nullToNone(bean.getCreated_at()));
        tv_source.setText("来源：" + StringUtils.nullToNone(bean.getShop_name()));

        // A null name list becomes an empty one, so the tag strip is cleared instead of keeping
        // the previous row's tags.
        List<String> projectNameList = bean.getProjectNameList();
        if (projectNameList == null) {
            projectNameList = new ArrayList<>();
        }
        TagAdapter tagAdapter = new TagAdapter<String>(projectNameList) {
            @Override
            public View getView(FlowLayout1 parent, int position, String name) {
                // tf_project supplies layout params only; attachToRoot is false because the view
                // is returned to the flow layout instead of being attached here.
                View view = mInflater.inflate(R.layout.item_hospital_report_tag, tf_project, false);
                TextView tv_label = view.findViewById(R.id.tv_label);
                tv_label.setText(name);
                return view;
            }
        };
        tf_project.setAdapter(tagAdapter);
        // Replaced on every bind and capturing the final bean, so a recycled row always reports
        // the bean it currently shows.
        tv_query.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onReportQueryClick(bean);
                }
            }
        });
    }

}
