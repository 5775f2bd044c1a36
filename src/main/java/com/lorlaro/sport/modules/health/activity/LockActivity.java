/*
 * Shows a full-screen music control panel over the lock screen, with the wallpaper as background
 * and the current song's name and image taken from PlayService's list. The prev, play and next
 * buttons only send broadcasts. A receiver registered here listens for those actions and flips the
 * play/pause icon when a toggle arrives, and Otto subscriptions refresh the song when the track
 * changes. Swiping the root layout closes the panel.
 */
package com.lorlaro.sport.modules.health.activity;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.event.ChangeListMusicEvent;
import com.lorlaro.sport.modules.health.event.ChangeRandomMusicEvent;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.util.SlidingFinishLayout;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.squareup.otto.Subscribe;

public class LockActivity extends BaseActivity implements SlidingFinishLayout.OnSlidingFinishListener {

    /**
     * Static flag: true from initView until onDestroy, so other code can check whether this panel
     * is on screen.
     */
    public static boolean is_show ;

    /**
     * initView is called directly here after the receiver is registered. The receiver has to be
     * unregistered in onDestroy to match this registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏并显示在锁屏之上
        Window window = getWindow() ;
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        |WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_FULLSCREEN) ;
        window.setBackgroundDrawable(WallpaperManager.getInstance(this).getDrawable());
        broadcastReceiver = new ScreenBroadcastReceiver() ;
        IntentFilter filter = new IntentFilter();
        // Only ACTION_PLAY_PAUSE changes anything in the receiver; the previous/next actions are
        // registered but ignored by onReceive.
        filter.addAction("ACTION_PLAY_PAUSE");
        filter.addAction("ACTION_PLAY_LAST_IN_NOTIFI");
        filter.addAction("ACTION_PLAY_NEXT_IN_NOTIFI");
        registerReceiver(broadcastReceiver, filter);
        mContext = this;
        initView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        is_show = false ;
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void initView() {
        super.initView();
        is_show = true ;
        SlidingFinishLayout finishLayout = (SlidingFinishLayout) findViewById(R.id.lock_root);
        finishLayout.setOnSlidingFinishListener(this);
        // Starts with the pause icon, matching music_status starting at 1 (playing).
        btn_custom_play.setImageResource(R.mipmap.image_pause_in_music);
        // Reads the song at PlayService.cur_play_position, so that index must be valid for the
        // list PlayService returns.
        tv_custom_song_singer.setText(PlayService.getMusicList(this).get(PlayService.cur_play_position).music_name);
        ImageLoaderUtils.loadImageNoPlaceholder(this,PlayService.getMusicList(this).get(PlayService.cur_play_position).music_image,custom_song_icon);
    }

    /**
     * Keeps music_status and the icon in step: 0 shows the play icon (paused) and 1 shows the
     * pause icon (playing).
     */
    public void pauseMusic() {
        music_status = 0 ;
        btn_custom_play.setImageResource(R.mipmap.image_play_in_music);
    }

    public void startMusic() {
        music_status = 1 ;
        btn_custom_play.setImageResource(R.mipmap.image_pause_in_music);
    }

    /**
     * A list or random track change means playback continues, so both handlers set status 1 and
     * show the pause icon with the new song.
     */
    @Subscribe
    public void subChangeListMusicEvent(ChangeListMusicEvent event) {
        music_status = 1 ;
        setMusicUI(event.musicBean);
        btn_custom_play.setImageResource(R.mipmap.image_pause_in_music);
    }

    @Subscribe
    public void subChangeRandomMusicEvent(ChangeRandomMusicEvent event) {
        music_status = 1 ;
        setMusicUI(event.musicBean);
        btn_custom_play.setImageResource(R.mipmap.image_pause_in_music);
    }

    private void setMusicUI(MusicEntity musicBean) {
        tv_custom_song_singer.setText(musicBean.music_name);
        ImageLoaderUtils.loadImageNoPlaceholder(this,musicBean.music_image,custom_song_icon);
    }

    @BindView(R.id.btn_custom_prev)
    ImageView btn_custom_prev ;

    @BindView(R.id.btn_custom_play)
    ImageView btn_custom_play ;

    @BindView(R.id.btn_custom_next)
    ImageView btn_custom_next ;

    @BindView(R.id.custom_song_icon)
    ImageView custom_song_icon ;

    @BindView(R.id.tv_custom_song_singer)
    TextView tv_custom_song_singer ;

    @Override
    protected void initEvent() {
        btn_custom_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent("ACTION_PLAY_LAST_IN_NOTIFI");
                sendBroadcast(mIntent);
            }
        });

        // Both states send the same toggle action; the icon changes only when this activity's
        // receiver hears that broadcast back.
        btn_custom_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (music_status == 0) {
                    Intent mIntent = new Intent("ACTION_PLAY_PAUSE");
                    sendBroadcast(mIntent);
                } else if (music_status == 1) {
                    Intent mIntent = new Intent("ACTION_PLAY_PAUSE");
                    sendBroadcast(mIntent);
                }
            }
        });

        btn_custom_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent("ACTION_PLAY_NEXT_IN_NOTIFI");
                sendBroadcast(mIntent);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSlidingFinish() {
        finish();
    }

    private Context mContext;
    ScreenBroadcastReceiver broadcastReceiver ;
    /**
     * 1 means playing and 0 means paused; the receiver flips between them on each toggle
     * broadcast.
     */
    int music_status = 1 ;


    /**
     * Inner class, so it reads and changes the activity's music_status directly on each
     * ACTION_PLAY_PAUSE.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("ACTION_PLAY_PAUSE".equals(intent.getAction())) {
                if(music_status == 1) {
                    pauseMusic();
                } else {
                    startMusic();
                }
            }
        }
    }
}
