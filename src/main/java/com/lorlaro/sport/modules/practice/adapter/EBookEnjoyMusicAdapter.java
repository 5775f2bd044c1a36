/*
 * Renders EnjoyMusicBean names as text rows for an AdapterView. Selected beans are drawn with
 * white text on the green test background, others in the option color with no background. The
 * caller changes isSelect on the beans; updateList replaces the whole backing list and redraws it.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.EnjoyMusicBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

/**
 * 电子书
 */

public class EBookEnjoyMusicAdapter extends BaseAdapter {
    private List<EnjoyMusicBean> musicBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The list is kept by reference, so later changes to it appear only after a redraw such as
     * updateList.
     */
    public EBookEnjoyMusicAdapter(List<EnjoyMusicBean> musicBeans, Context context) {
        this.musicBeans = musicBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor or to updateList makes this throw a
        // NullPointerException.
        return musicBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return musicBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void updateList(List<EnjoyMusicBean> musicBeans){
        this.musicBeans = musicBeans;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so no state
        // carries over between positions, at the cost of an inflate for each row shown.
        view = layoutInflater.inflate(R.layout.item_ebook_enjoy_music, null);
        TextView tv_music = ViewHodler.get(view, R.id.tv_music);
        EnjoyMusicBean musicBean = musicBeans.get(i);
        if (musicBean.isSelect) {
            tv_music.setTextColor(Color.parseColor("#FFFFFF"));
            tv_music.setBackgroundResource(R.drawable.bg_ebook_test_green);
        } else {
            tv_music.setTextColor(ContextCompat.getColor(context, R.color.test_item_option_bg));
            // Resource 0 removes any background the item layout declares.
            tv_music.setBackgroundResource(0);
        }
        tv_music.setText(musicBean.name);
        return view;
    }
}
