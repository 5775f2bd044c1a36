/*
 * Feeds an AdapterView with rows from a list of PhysicalTypeBean, each showing the type's name
 * beside a checked or unchecked icon. getView inflates item_phy_checked for the row and fills it
 * from the bean at that position.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.weight.PhysicalTypeBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PhyCheckAdapter extends BaseAdapter {
    List<PhysicalTypeBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public PhyCheckAdapter(List<PhysicalTypeBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is kept by reference and must not be null. Changes to its beans show only after
        // the caller refreshes the adapter.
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
        View view = inflater.inflate(R.layout.item_phy_checked, null);
        final ImageView imageCheck = ViewHodler.get(view, R.id.image_check);
        final TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        final PhysicalTypeBean physicalTypeBean = resultListBeans.get(position);
        // A checked value of 0 gives the unchecked icon; any other value, such as 1, gives the
        // checked one.
        if (physicalTypeBean.checked == 0) {
            imageCheck.setBackgroundResource(R.mipmap.image_check_no);
        } else {
            imageCheck.setBackgroundResource(R.mipmap.image_checked);
        }
        tvContent.setText(physicalTypeBean.name);
        return view;
    }
}
