/*
 * Renders EBookUnitMusicBean music names as rows, each with a text cell and a separate line view.
 * Two independent flags drive the look: isSelect sets the text and background colors, and
 * isSelectLine sets the line color, so a row can have one without the other. updateList replaces
 * the backing list and redraws.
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
import com.lorlaro.sport.modules.practice.beans.EBookUnitMusicBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

/**
 * 电子书
 */

public class EBookUnitMusicAdapter extends BaseAdapter {
    private List<EBookUnitMusicBean> unitMusicBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The list is kept by reference, and the flags on its beans are read again on each redraw.
     */
    public EBookUnitMusicAdapter(List<EBookUnitMusicBean> unitMusicBeans, Context context) {
        this.unitMusicBeans = unitMusicBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if the list is null.
        return unitMusicBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return unitMusicBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void updateList(List<EBookUnitMusicBean> unitMusicBeans) {
        this.unitMusicBeans = unitMusicBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so every color is
        // set again for each row.
        view = layoutInflater.inflate(R.layout.item_ebook_unit_music, null);
        TextView tv_unit = ViewHodler.get(view, R.id.tv_unit);
        View view_line = ViewHodler.get(view, R.id.view_line);
        EBookUnitMusicBean eBookUnitMusicBean = unitMusicBeans.get(i);
        tv_unit.setText(eBookUnitMusicBean.musicName);
        if (eBookUnitMusicBean.isSelect) {
            tv_unit.setTextColor(Color.parseColor("#FFFFFF"));
            // The eight-digit form is ARGB: alpha 0x90 (144 of 255, about 56% opacity) over the
            // same #6bc5b8 used for a selected line.
            tv_unit.setBackgroundColor(Color.parseColor("#906bc5b8"));
        } else {
            tv_unit.setTextColor(Color.parseColor("#999999"));
            tv_unit.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Checked apart from isSelect, so the line can be highlighted on an unselected row.
        if (eBookUnitMusicBean.isSelectLine) {
            view_line.setBackgroundColor(Color.parseColor("#6bc5b8"));
        } else {
            view_line.setBackgroundColor(Color.parseColor("#c8c8c8"));
        }
        return view;
    }
}
