/*
 * Renders health project entries as tappable labels styled by each entry's project_status, and
 * turns a tap into a HealthProjectItemClickEvent posted on the shared event bus. The constructor's
 * type does not affect layout; it is only copied into each posted event alongside the tapped bean.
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
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.HealthProjectItemClickEvent;
import com.lorlaro.sport.modules.health.bean.HealthManProjectBean;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HealthManAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<HealthManProjectBean> resultListBeans;
    /**
     * Value forwarded unchanged in every click event.
     */
    int type;

    public HealthManAdapter(List<HealthManProjectBean> resultListBeans, Context context, int type) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        this.type = type;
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
        // A fresh item_health_man row is inflated on every call, so a status other than 0, 1 or 2
        // keeps the layout's default colors and arrow rather than a previous row's styling.
        convertView = inflater.inflate(R.layout.item_health_man, null);
        RelativeLayout rl_bg = ViewHodler.get(convertView, R.id.rl_bg);
        ImageView image_next = ViewHodler.get(convertView, R.id.image_next);
        final TextView tv_content = ViewHodler.get(convertView, R.id.tv_content);
        final HealthManProjectBean resultListBean = resultListBeans.get(position);

        tv_content.setText(resultListBean.project_name == null ? "" : resultListBean.project_name);
        // Status 1 hides the arrow and shows blue text on the normal background; 2 shows a white
        // arrow and white text on the error background; 0 shows a blue arrow and blue text on the
        // normal background.
        if (StringUtils.parseInt(resultListBean.project_status) == 1) {
            image_next.setVisibility(View.GONE);
            rl_bg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_normal2);
            tv_content.setTextColor(Color.parseColor("#5CA1FF"));
        } else if (StringUtils.parseInt(resultListBean.project_status) == 2) {
            tv_content.setTextColor(Color.parseColor("#ffffff"));
            image_next.setVisibility(View.VISIBLE);
            image_next.setBackgroundResource(R.mipmap.image_more_white);
            rl_bg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_error);
        } else if (StringUtils.parseInt(resultListBean.project_status) == 0) {
            tv_content.setTextColor(Color.parseColor("#5CA1FF"));
            image_next.setVisibility(View.VISIBLE);
            image_next.setBackgroundResource(R.mipmap.image_next_blue);
            rl_bg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_normal2);
        }

        // The listener sits on the whole label background and captures this row's bean, so the
        // event carries the entry shown when the row was built.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new HealthProjectItemClickEvent(resultListBean, type));
            }
        });
        return convertView;
    }


}
