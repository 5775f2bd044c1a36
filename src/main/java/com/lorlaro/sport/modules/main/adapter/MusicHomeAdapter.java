/*
 * Shows a list of music tracks, each row with a cover, a name, two category tags, counts of plays,
 * comments and collects, a play/pause button and a collect button. getView fills each row from the
 * MusicEntity at its position: music_status picks the name colour and the play or pause icon, and
 * is_collect picks the collect icon. Taps change nothing here. They post events on the shared bus,
 * one carrying the row position for play and one carrying the entity for collect. The icons change
 * only when getView runs again after the entity's fields have changed.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.event.ClickCollectMusicInhomeEvent;
import com.lorlaro.sport.modules.health.event.ClickMusicListPlayInHomeEvent;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class MusicHomeAdapter extends android.widget.BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<MusicEntity> list;
    private Context mContext;

    public MusicHomeAdapter(List<MusicEntity> list,
                            Context mContext) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_music_home_news, null);
        }
        final MusicEntity bean = list.get(position);
        ImageView ivMusic = ViewHodler.get(convertView, R.id.iv_music);
        ImageView ivPlayOrPause = ViewHodler.get(convertView, R.id.iv_play_or_pause);
        ImageView ivCollect = ViewHodler.get(convertView, R.id.iv_collect);
        TextView tvMusicName = ViewHodler.get(convertView, R.id.tv_music_name);
        TextView tvMusicTag = ViewHodler.get(convertView, R.id.tv_music_tag);
        TextView tvTag2 = ViewHodler.get(convertView, R.id.tv_tag_2);
        TextView tvPlayNum = ViewHodler.get(convertView, R.id.tv_play_num);
        TextView tvCommentNum = ViewHodler.get(convertView, R.id.tv_comment_num);
        TextView tvCollectNum = ViewHodler.get(convertView, R.id.tv_colllect_num);

        // asBitmap loads the cover as a still bitmap, dontAnimate drops the fade so a recycled row
        // swaps its cover at once, and the placeholder shows until the load finishes.
        Glide.with(mContext).load(bean.getMusic_image())
                .asBitmap()
                .placeholder(R.mipmap.image_music_zhanwei)
                .dontAnimate()
                .into(ivMusic);

        tvMusicName.setText(bean.getMusic_name());
        tvMusicTag.setText("- " + bean.getFcate_name());
        tvTag2.setText(bean.getCate_name());
        tvPlayNum.setText(CommonUtils.formatNum(bean.getPlay_num(), false));
        tvCommentNum.setText(CommonUtils.formatNum(bean.getReply_num(), false));
        tvCollectNum.setText(CommonUtils.formatNum(bean.getCollect_num(), false));

        // Any music_status other than 0 counts as playing and gets the highlight colour and the
        // pause icon. Both branches set the colour and the icon, so a recycled row loses the state
        // of its earlier item.
        if (bean.music_status == 0) {
            tvMusicName.setTextColor(Color.parseColor("#333333"));
            ivPlayOrPause.setBackgroundResource(R.mipmap.image_play_music_in_home);
        } else {
            tvMusicName.setTextColor(Color.parseColor("#00B697"));
            ivPlayOrPause.setBackgroundResource(R.mipmap.image_pause_music_in_home);
        }
        ivPlayOrPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries only the position, so the subscriber must look it up in the
                // same list this adapter holds. position is final so that the listener can capture
                // it.
                BusProvider.getBusInstance().post(new ClickMusicListPlayInHomeEvent(position));
            }
        });

        // 0:未收藏
        if (bean.is_collect == 0) ivCollect.setBackgroundResource(R.mipmap.image_music_no_collect);
        else ivCollect.setBackgroundResource(R.mipmap.image_collected_in_play);
        // The collect event carries the entity itself rather than its position, so the subscriber
        // receives the object this row was built from.
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ClickCollectMusicInhomeEvent(bean));
            }
        });

        return convertView;
    }
}
