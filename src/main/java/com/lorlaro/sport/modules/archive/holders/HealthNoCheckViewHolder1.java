/*
 * Shows a single HealthNoCheckBean as a header row by putting its tag_name into one text view.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.HealthNoCheckBean;

public class HealthNoCheckViewHolder1 extends BaseViewHolder<HealthNoCheckBean> {

    TextView tv_tag_name;

    public HealthNoCheckViewHolder1(ViewGroup parent, int viewType) {
        super(parent, viewType);
        tv_tag_name = $(R.id.tv_tag_name);
    }


    @Override
    public void setData(HealthNoCheckBean data) {
        super.setData(data);

        // This is the only field of the bean that this holder reads.
        tv_tag_name.setText(data.tag_name);

    }


}
