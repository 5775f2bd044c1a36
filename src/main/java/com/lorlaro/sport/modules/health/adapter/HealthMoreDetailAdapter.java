/*
 * Shows the projects from a GetHealthInfoResponse as labels on the item_health_man row, styled by
 * each project's analysis result. The rows are display-only: no click listener is attached, and
 * the constructor's list is read directly for count, items and rows.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HealthMoreDetailAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<GetHealthInfoResponse.DataBean.ProjectListBean> resultListBeans;

    public HealthMoreDetailAdapter(List<GetHealthInfoResponse.DataBean.ProjectListBean> resultListBeans, Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so an analysis result other than 1 or 2 falls
        // through to the layout's default styling.
        convertView = inflater.inflate(R.layout.item_health_man, null);
        RelativeLayout rl_bg = ViewHodler.get(convertView, R.id.rl_bg);
        ImageView image_next = ViewHodler.get(convertView, R.id.image_next);
        final TextView tv_content = ViewHodler.get(convertView, R.id.tv_content);
        final GetHealthInfoResponse.DataBean.ProjectListBean resultListBean = resultListBeans.get(position);

        // A null name is shown as an empty string.
        tv_content.setText(resultListBean.getName() == null ? "" : resultListBean.getName());
        // Result 1 hides the arrow and uses blue text on the normal background; result 2 shows the
        // arrow and white text on the error background.
        if (resultListBean.getAnalysis_result() == 1) {
            image_next.setVisibility(View.GONE);
            rl_bg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_normal2);
            tv_content.setTextColor(Color.parseColor("#5CA1FF"));
        } else if (resultListBean.getAnalysis_result() == 2) {
            // The arrow's image is not set in this branch, so it shows whatever item_health_man
            // defines for image_next.
            image_next.setVisibility(View.VISIBLE);
            rl_bg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_error);
            tv_content.setTextColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }

}
