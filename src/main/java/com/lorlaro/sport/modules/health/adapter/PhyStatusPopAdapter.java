/*
 * Fills rows from item_phy_status_pop with a PhysicalTypeBean's color dot and a label that
 * combines its name and count. getView inflates a row per call, sets the CircleView color when one
 * is given, and writes the label text from the bean at that position.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleView;
import com.lorlaro.sport.modules.health.weight.PhysicalTypeBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PhyStatusPopAdapter extends BaseAdapter {
    List<PhysicalTypeBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public PhyStatusPopAdapter(List<PhysicalTypeBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count is the list size, so the list must not be null.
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
        View view = inflater.inflate(R.layout.item_phy_status_pop, null);
        final CircleView circleView = ViewHodler.get(view, R.id.circle_view);
        final TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        final PhysicalTypeBean physicalTypeBean = resultListBeans.get(position);
        // The color is parsed only when it is not null or empty. A malformed color makes
        // parseColor throw and breaks this row.
        if (!TextUtils.isEmpty(physicalTypeBean.color)) {
            circleView.setColor(Color.parseColor(physicalTypeBean.color));
        }
        // Joins name, a full-width colon, num and the 次 suffix, so name A with num 3 reads A：3次. A
        // null name or num appears as the word null through string concatenation.
        tvContent.setText(physicalTypeBean.name+"："+physicalTypeBean.num+"次");
        return view;
    }
}
