/*
 * Feeds a list of strings to an AdapterView, with one item_activity_join_school view per string
 * whose item_school_name text is set to that string.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;

import java.util.List;

/**
 * GridView adapter for the schools or classes (room_names) taking part in an activity.
 */
public class ActivityJoinSchoolAdapter extends BaseAdapter {
    public Context mContext;
    public List<String> list;
    private LayoutInflater layoutInflater;

    public ActivityJoinSchoolAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView index list directly and rely on being
        // asked only for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view from the AdapterView is reused when one is given; inflating with a null
        // parent means the root layout params of the item layout are not applied.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_activity_join_school, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.item_school_name);
        tv_name.setText(list.get(position));
        return convertView;
    }
}
