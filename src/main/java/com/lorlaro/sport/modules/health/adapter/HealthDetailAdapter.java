/*
 * Backs a list of health project entries taken from the health-info response. addAll replaces the
 * contents of the list object given to the constructor and then asks the view to refresh. getView
 * alternates between two row layouts by position parity.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HealthDetailAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<GetHealthInfoResponse.DataBean.ProjectListBean> resultListBeans;

    public HealthDetailAdapter(List<GetHealthInfoResponse.DataBean.ProjectListBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Works on the list object the adapter was built with: it clears that list and then appends
     * the new entries. Passing that same list object as the argument empties it first, so the
     * adapter ends up with no rows.
     */
    public void addAll(List<GetHealthInfoResponse.DataBean.ProjectListBean> list) {
        resultListBeans.clear();
        resultListBeans.addAll(list);
        notifyDataSetChanged();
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
        // A fresh row is inflated on every call and convertView is not reused, which keeps the two
        // alternating layouts from being mixed up.
        View view = null;
        // Even positions use the first layout and odd positions the second: position 0 gets
        // item_health_detail_1, position 1 gets item_health_detail_2, position 2 gets
        // item_health_detail_1 again.
        if (position % 2 == 0) {
            view = inflater.inflate(R.layout.item_health_detail_1, null);
        } else {
            view = inflater.inflate(R.layout.item_health_detail_2, null);
        }
        TextView tv_name = (TextView) ViewHodler.get(view, R.id.tv_name);
        TextView tv_value = (TextView) ViewHodler.get(view, R.id.tv_value);
        TextView tv_scope = (TextView) ViewHodler.get(view, R.id.tv_scope);
        return view;
    }
}
