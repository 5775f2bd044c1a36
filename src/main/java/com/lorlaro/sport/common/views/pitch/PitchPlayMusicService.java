/*
 * Plays one audio track inside an Android service. Each start command releases any current
 * MediaPlayer and builds a new one from the intent's extras. Bound clients then control that
 * player through the MusicBinder returned by onBind. The binder and the completion callback share
 * the mPlayer, isUserSeek and playFinish fields. Binder methods other than playCanUse use mPlayer
 * directly, so they need a player created by a start command.
 */
package com.lorlaro.sport.common.views.pitch;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.utils.StringUtils;

import java.io.File;

public class PitchPlayMusicService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * 音乐播放器
     */
    private MediaPlayer mPlayer;
    /**
     * 这个值用于区分，暂停后播放的暂停播放，还是用户拖拽后的播放
     * false:暂停后继续播放
     * true:用户拖拽进度条
     */
    public boolean isUserSeek;
    /**
     * 这个值用于标记是否播放完了
     */
    public boolean playFinish;

    @Override
    public void onCompletion(MediaPlayer mp) {//播放完成监听
        // A completion that follows setPosition, such as a drag to the very end, leaves playFinish
        // false; only play clears isUserSeek again.
        if (!isUserSeek) {
            playFinish = true;
        }
    }

    /**
     * This is a non-static inner class, so every instance reads and writes the fields of the
     * service that created it.
     */
    public class MusicBinder extends Binder {
        /** 播放音乐 */
        public void play() {
            // Both flags are cleared before start so that a replay after a finish or a seek can
            // report completion again.
            playFinish = false;
            isUserSeek = false;//重置拖动标记
            mPlayer.start();
        }

        /** 暂停音乐 */
        public void pause() {
            mPlayer.pause();
        }

        /** 获取音乐总时间 */
        public long getMusicDuration() {
            // MediaPlayer gives the duration in milliseconds as an int, which is widened here to
            // long.
            return mPlayer.getDuration();
        }

        /** 获取播放位置 */
        public long getPosition() {
            return mPlayer.getCurrentPosition();
        }

        /** 设置播放位置 */
        public void setPosition(int position) {
            // The flag is set before seekTo so that a completion the seek triggers is not counted
            // as finishing.
            isUserSeek = true;
            mPlayer.seekTo(position);
        }

        /** 获取播放状态 */
        public boolean getPlayerState() {
            return mPlayer.isPlaying();
        }

        /** 音频播放器是否可用 */
        public boolean playCanUse() {
            return mPlayer != null;
        }

        /** 播放完成 */
        public boolean playFinish() {
            return playFinish;
        }

    }

    /**********
     * 实现了生命周期中的相关方法
     ************/
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but all binders drive the same mPlayer.
        return new MusicBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no file extras, so any current player is kept unchanged.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The previous player is released before its replacement is built, so its native resources
        // are freed; dropping the reference alone would not free them.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        String fileName = intent.getStringExtra("fileName");
        String filePath = intent.getStringExtra("filePath");
        // When fileName is empty, the filePath extra is parsed as the whole URI. Otherwise the
        // name is joined to the GJConstant.APP_MUSIC directory, so "a.mp3" becomes APP_MUSIC + "/"
        // + "a.mp3".
        if (StringUtils.isEmpty(fileName)) {
            // MediaPlayer.create returns an already prepared player, so play can call start
            // directly; it returns null if the source cannot be opened.
            mPlayer = MediaPlayer.create(this, Uri.parse(filePath));
        } else {
            mPlayer = MediaPlayer.create(this, Uri.parse(GJConstant.APP_MUSIC + File.separator + fileName));
        }
        // After a failed create no listener is attached, and playCanUse reports false.
        if (mPlayer != null) {
            mPlayer.setOnCompletionListener(this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            // The player is stopped only while it is playing, and it is released in every case.
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

}
