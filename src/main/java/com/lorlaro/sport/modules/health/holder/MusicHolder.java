/*
 * Binds one track in a music list: the cover, name, duration, three counters, and the play and
 * collect buttons. A music_status of 0 shows the play icon with a grey name; any other value shows
 * the pause icon with a green name. Clicks do not change any state here. The play button posts a
 * ClickMusicListPlayEvent with the adapter position, and the collect button posts a
 * ClickCollectMusicEvent with the entity. Any change in icons therefore has to come from bus
 * subscribers that update the data and cause a rebind.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.event.ClickCollectMusicEvent;
import com.lorlaro.sport.modules.health.event.ClickMusicListPlayEvent;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class MusicHolder extends BaseViewHolder<MusicEntity> {
    SimpleDraweeView simple_image = $(R.id.simple_image);
    ImageView iv_collect = $(R.id.iv_collect);
    ImageView iv_play_or_pause = $(R.id.iv_play_or_pause);
    TextView tv_music_name = $(R.id.tv_music_name);
    TextView tv_music_time = $(R.id.tv_music_time);
    TextView tv_play_num = $(R.id.tv_play_num);
    TextView tv_person_num = $(R.id.tv_person_num);
    TextView tv_comment_num = $(R.id.tv_comment_num);

    public MusicHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(final MusicEntity data) {
        super.setData(data);
        Uri uri =Uri.parse(data.music_image);
        simple_image.setImageURI(uri);
        // Any non-zero status, not only 1, takes the active branch.
        if (data.music_status == 0) {
            tv_music_name.setTextColor(Color.parseColor("#333333"));
            iv_play_or_pause.setBackgroundResource(R.mipmap.image_play_music_in_home);
        } else {
            tv_music_name.setTextColor(Color.parseColor("#00B697"));
            iv_play_or_pause.setBackgroundResource(R.mipmap.image_pause_music_in_home);

        }
        iv_play_or_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read when the click happens, not at bind time, so it
                // reflects moves made since the bind. It can be RecyclerView.NO_POSITION (-1)
                // while the item is being removed.
                BusProvider.getBusInstance().post(new ClickMusicListPlayEvent(getAdapterPosition()));
            }
        });
        tv_music_name.setText(data.music_name);
        // music_time is stored as a string and parsed to an int before paserMusicSecond formats
        // it.
        tv_music_time.setText(CommonUtils.paserMusicSecond(StringUtils.parseInt(data.music_time)));
        tv_person_num.setText(CommonUtils.formatNum(data.getCollect_num(),false));
        tv_play_num.setText(CommonUtils.formatNum(data.getPlay_num(),false));
        tv_comment_num.setText(CommonUtils.formatNum(data.getReply_num(),false));
        // As with status, only 0 shows the uncollected icon, and every other value shows the
        // collected one.
        if (data.is_collect == 0) {
            iv_collect.setBackgroundResource(R.mipmap.image_music_no_collect);
        } else {
            iv_collect.setBackgroundResource(R.mipmap.image_collected_in_play);
        }
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole entity is posted, so the subscriber can read its current is_collect
                // and its other fields.
                BusProvider.getBusInstance().post(new ClickCollectMusicEvent(data));
            }
        });

    }
}
