/*
 * Binds one lettered audio option. The letter comes from the list position, a checked flag picks
 * the highlighted or normal badge, and music_status decides the icon, background, download label
 * and play progress bar. The holder only reflects download and playback state held in the bean's
 * fields. A tap on the play area posts a MusicItemClickEvent with the bean and its position.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.bean.AssessmentMusicType;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemBean;
import com.lorlaro.sport.modules.health.event.MusicItemClickEvent;

public class HeartHealthItemAudioHolder extends BaseViewHolder<HeartHealthItemBean> {

    public TextView text_index = (TextView) $(R.id.text_index);
    public ImageView iv_music_status = (ImageView) $(R.id.iv_music_status);
    public ProgressBar progress_music = (ProgressBar) $(R.id.progress_music);
    public RelativeLayout rl_play = (RelativeLayout) $(R.id.rl_play);
    public TextView tv_download_progress = (TextView) $(R.id.tv_download_progress);

    public HeartHealthItemAudioHolder(ViewGroup parent, int layout) {
        super(parent, layout);

    }


    @Override
    public void setData(final HeartHealthItemBean data) {
        super.setData(data);
        // 65 is the char code of 'A', so position 0 shows A, 1 shows B and 2 shows C.
        text_index.setText(String.valueOf((char) (getAdapterPosition() + 65)));
        if (data.showCheckBg) {
            text_index.setBackgroundResource(R.drawable.dot_day_ask_check);

            text_index.setTextColor(Color.parseColor("#ffffff"));
        } else {
            text_index.setTextColor(Color.parseColor("#333333"));
            text_index.setBackgroundResource(R.drawable.dot_day_ask_normal);

        }


        // Each case sets the icon, the play-area background and the visibility of both progress
        // views.
        switch (data.music_status) {
            case AssessmentMusicType.INITIAL: // not loaded
                iv_music_status.setImageResource(R.mipmap.image_play_in_health_heart);
                rl_play.setBackgroundResource(R.drawable.gj_bg_20_audio_normal);
                tv_download_progress.setVisibility(View.GONE);
                progress_music.setVisibility(View.GONE);
                progress_music.setProgress(0);
                break;
            // While downloading, the reload icon stays up with a percent label; a
            // download_progress of 45 shows "45%", and the bar stays hidden.
            case AssessmentMusicType.DOWNLOADING: // downloading
                iv_music_status.setImageResource(R.mipmap.image_item_music_reload);
                rl_play.setBackgroundResource(R.drawable.gj_bg_20_audio_normal);
                progress_music.setVisibility(View.GONE);
                tv_download_progress.setVisibility(View.VISIBLE);
                tv_download_progress.setText(data.download_progress + "%");
                break;
            // A failure reuses the reload icon and the same label to show a retry prompt; the tap
            // posts the same event as in any other state.
            case AssessmentMusicType.DOWNLOADFAILURE: // load failed
                iv_music_status.setImageResource(R.mipmap.image_item_music_reload);
                rl_play.setBackgroundResource(R.drawable.gj_bg_20_audio_normal);
                progress_music.setVisibility(View.GONE);
                tv_download_progress.setVisibility(View.VISIBLE);
                tv_download_progress.setText("加载失败，点击重试");
                break;
            // Downloaded but idle: the play icon on the active background, with no progress views.
            case AssessmentMusicType.DOWNLOADSUCCESS: // ready to play
                iv_music_status.setImageResource(R.mipmap.image_play_in_health_heart);
                rl_play.setBackgroundResource(R.drawable.gj_bg_20_audio_play);
                tv_download_progress.setVisibility(View.GONE);
                progress_music.setVisibility(View.GONE);
                break;
            case AssessmentMusicType.PLAYING: // playing
                iv_music_status.setImageResource(R.mipmap.image_pause_in_health_heart);
                rl_play.setBackgroundResource(R.drawable.gj_bg_20_audio_play);
                tv_download_progress.setVisibility(View.GONE);
                progress_music.setVisibility(View.VISIBLE);
                // play_progress goes into the bar as is; ProgressBar clamps values outside its
                // 0..max range.
                progress_music.setProgress(data.play_progress);
                break;
        }

        rl_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time and sent with the bean so the receiver can tell
                // which row was tapped.
                BusProvider.getBusInstance().post(new MusicItemClickEvent(data,getAdapterPosition()));
            }
        });

    }
}
