/*
 * Lists PhysicalTypeBean entries as rows of a colored circle and a name, built from
 * item_phy_status. Each getView call inflates a row, looks up its CircleView and TextView, and
 * copies the bean's color and name into them when they are present.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleView;
import com.lorlaro.sport.modules.health.weight.PhysicalTypeBean;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PhyStatusAdapter extends BaseAdapter {
    List<PhysicalTypeBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public PhyStatusAdapter(List<PhysicalTypeBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // resultListBeans must not be null, since its size is the row count.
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
        View view = inflater.inflate(R.layout.item_phy_status, null);
        final CircleView circleView = ViewHodler.get(view, R.id.circle_view);
        final TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        final PhysicalTypeBean physicalTypeBean = resultListBeans.get(position);
        // The color string is parsed only when StringUtils.isEmpty reports it non-empty. A string
        // such as #FF0000 parses, while a malformed one makes Color.parseColor throw
        // IllegalArgumentException.
        if (!StringUtils.isEmpty(physicalTypeBean.color)) {
            circleView.setColor(Color.parseColor(physicalTypeBean.color));
        }
        // An empty name leaves the TextView with the text from the freshly inflated layout.
        if (!StringUtils.isEmpty(physicalTypeBean.name)) {
            tvContent.setText(physicalTypeBean.name);
        }
        return view;
    }
}
