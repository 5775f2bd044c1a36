/*
 * Binds a list of HeartAssessmentChartBean entries to an adapter view, one row per entry, each
 * showing the entry's text beside a CircleView filled with the entry's color. The list passed to
 * the constructor is held by reference and read on every getCount, getItem and getView call, so
 * changes to it appear after the host view refreshes.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleView;
import com.lorlaro.sport.modules.health.weight.HeartAssessmentChartBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HealthHeartGrid2Adapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<HeartAssessmentChartBean> resultListBeans;

    public HealthHeartGrid2Adapter(List<HeartAssessmentChartBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return resultListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return resultListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row from item_heart_health_status2 is inflated on every call, so the passed-in
        // convertView is not reused and each row starts from the layout's defaults; a null content
        // shows as empty text.
        convertView = inflater.inflate(R.layout.item_heart_health_status2, null);
        final TextView textView = ViewHodler.get(convertView, R.id.tv_content);
        CircleView circleView = ViewHodler.get(convertView, R.id.circle_view);
        final HeartAssessmentChartBean resultListBean = resultListBeans.get(position);

        textView.setText(resultListBean.content == null ? "" : resultListBean.content);
        circleView.setColor(resultListBean.color);


        return convertView;
    }


}
