/*
 * Adapts a list of strings for an AdapterView: getCount sizes the list, getItem indexes it, and
 * getView builds or reuses one TextView per row with fixed padding and text color.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.utils.DisplayUtil;

import java.util.List;

/**
 * 网络公约：每条一行，前面加序号
 */
public class GongyueAdapter extends android.widget.BaseAdapter {

    private final List<String> contents;
    private final Context context;

    public GongyueAdapter(List<String> contents, Context context) {
        this.contents = contents;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows; getItem has no such guard, so it must only get indexes
        // below getCount.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public String getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DisplayUtil.dp2px(context, 4);
        tv.setPadding(0, padding, 0, padding);
        tv.setTextColor(Color.parseColor("#333333"));
        // Position 0 shows as "1、" followed by the first item.
        tv.setText((position + 1) + "、" + getItem(position));
        return tv;
    }
}
