/*
 * Shows EBookUnitBean unit names as chip-like rows. A selected unit is filled with bg_round_blue
 * and white text, and any other unit gets the border_blue outline and text color #6bc5b8.
 * updateList replaces the backing list and redraws. Padding is applied in code for every row.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.EBookUnitBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

/**
 * 电子书
 */

public class EBookUnitAdapter extends BaseAdapter {
    private List<EBookUnitBean> unitBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The list is kept by reference; setting isSelect on its beans shows only after
     * notifyDataSetChanged, for example through updateList.
     */
    public EBookUnitAdapter(List<EBookUnitBean> unitBeans, Context context) {
        this.unitBeans = unitBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if the list is null.
        return unitBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return unitBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void updateList(List<EBookUnitBean> unitBeans){
        this.unitBeans = unitBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored, so both
        // selection states are set from scratch.
        view = layoutInflater.inflate(R.layout.item_ebook_unit, null);
        TextView tv_unit = ViewHodler.get(view, R.id.tv_unit);
        EBookUnitBean eBookUnitBean = unitBeans.get(i);
        tv_unit.setText(eBookUnitBean.unitName);
        // Padding of 2dp left and right and 3dp top and bottom is set on every row, overriding
        // whatever the item layout declares.
        tv_unit.setPadding(DisplayUtil.dp2px(context,2),DisplayUtil.dp2px(context,3),DisplayUtil.dp2px(context,2),DisplayUtil.dp2px(context,3));
        if(eBookUnitBean.isSelect){
            tv_unit.setBackgroundResource(R.drawable.bg_round_blue);
            tv_unit.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            tv_unit.setBackgroundResource(R.drawable.border_blue);
            tv_unit.setTextColor(Color.parseColor("#6bc5b8"));
        }
        return view;
    }
}
