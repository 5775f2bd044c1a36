/*
 * Lists CooperationAnswer entries for the multi-person version. sub_select equal to 1 highlights a
 * row with white text and the green background on ll_music, and sub_singed equal to 1 shows the
 * image marker; the two flags are independent. updateList replaces the whole backing list and
 * redraws it.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.CooperationAnswer;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

/**
 * 合作打造，多人版本
 */

public class MultipleMusicAdapter extends BaseAdapter {
    private List<CooperationAnswer> musicBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    public MultipleMusicAdapter(List<CooperationAnswer> musicBeans, Context context) {
        this.musicBeans = musicBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if the list is null.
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

    public void updateList(List<CooperationAnswer> musicBeans){
        this.musicBeans = musicBeans;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored.
        view = layoutInflater.inflate(R.layout.item_mulitiple_music, null);
        TextView tv_music = ViewHodler.get(view, R.id.tv_music);
        LinearLayout ll_music = ViewHodler.get(view,R.id.ll_music);
        ImageView image = ViewHodler.get(view, R.id.image);
        CooperationAnswer musicBean = musicBeans.get(i);
        // Only the value 1 counts as selected; 0 or any other value gets the unselected look.
        if (musicBean.sub_select ==1) {
            tv_music.setTextColor(Color.parseColor("#FFFFFF"));
            ll_music.setBackgroundResource(R.drawable.bg_ebook_test_green);
        } else {
            tv_music.setTextColor(ContextCompat.getColor(context, R.color.test_item_option_bg));
            // Resource 0 removes any background the layout gives ll_music.
            ll_music.setBackgroundResource(0);
        }
        // GONE also frees the image's space, so unmarked rows lay out without it.
        if(musicBean.sub_singed == 1){
            image.setVisibility(View.VISIBLE);
        }else {
            image.setVisibility(View.GONE);
        }
        tv_music.setText(musicBean.sub_title);
        return view;
    }
}
