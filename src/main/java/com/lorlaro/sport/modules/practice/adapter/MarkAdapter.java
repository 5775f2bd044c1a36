/*
 * Displays a list of strings, one per row, in the tv_mark text view of item_mark_pingfen.
 * updateList replaces the backing list and redraws it.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

/**
 * 电子书
 */

public class MarkAdapter extends BaseAdapter {
    private List<String> markBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    public MarkAdapter(List<String> unitBeans, Context context) {
        this.markBeans = unitBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if the list is null.
        return markBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return markBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void updateList(List<String> unitBeans) {
        this.markBeans = unitBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored.
        view = layoutInflater.inflate(R.layout.item_mark_pingfen, null);
        TextView tv_mark = ViewHodler.get(view, R.id.tv_mark);
        String eBookUnitBean = markBeans.get(i);
        // A string that StringUtils.isEmpty rejects leaves tv_mark with the text from the layout,
        // because the row was just inflated.
        if(!StringUtils.isEmpty(eBookUnitBean)){
            tv_mark.setText(eBookUnitBean);
        }
        return view;
    }
}
