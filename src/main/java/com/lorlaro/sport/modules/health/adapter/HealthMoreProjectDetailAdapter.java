/*
 * Lists ProjectListBean entries as plain text rows in item_health_project_detail, showing only
 * each entry's name. The list given to the constructor is kept by reference and supplies the count
 * and items directly.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.bean.ProjectListBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HealthMoreProjectDetailAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<ProjectListBean> resultListBeans;

    public HealthMoreProjectDetailAdapter(List<ProjectListBean> resultListBeans, Context context) {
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
        // Ids equal positions, so they do not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row instead of reusing convertView; a null name is shown as an
        // empty string.
        convertView = inflater.inflate(R.layout.item_health_project_detail, null);
        final TextView tv_content = ViewHodler.get(convertView, R.id.tv_content);
        final ProjectListBean resultListBean = resultListBeans.get(position);
        tv_content.setText(resultListBean.getName() == null ? "" : resultListBean.getName());
        return convertView;
    }


}
