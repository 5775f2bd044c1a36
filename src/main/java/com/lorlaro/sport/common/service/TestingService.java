/*
 * Bound service that keeps at most one MediaPlayer for question audio. A client binds, takes the
 * service from MyBinder, calls one of the initMediaPlayer methods, then reads the player through
 * getmMediaPlayer. Because preparation runs asynchronously, the returned player may not be
 * prepared yet when the init call returns. Each init call first releases the previous player, and
 * onDestroy releases the current one, so one player at most is held at a time.
 */
package com.lorlaro.sport.common.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.lorlaro.sport.common.constants.GJConstant;

import java.io.File;

import timber.log.Timber;

/**
 * 练习/测试时播放题目音频的服务，由 BaseArtTestActivity 绑定。
 * initMediaPlayer* 释放旧的播放器，新建并异步准备；文件无法打开时 getmMediaPlayer() 为 null。
 */
public class TestingService extends Service {

    private final IBinder mBinder = new MyBinder();
    private MediaPlayer mMediaPlayer;

    public class MyBinder extends Binder {
        public TestingService getService() {
            return TestingService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public MediaPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * 播放 GJConstant.APP_MUSIC 下已下载的文件
     */
    public void initMediaPlayer(String fileName) {
        initMediaPlayerByPath(GJConstant.APP_MUSIC + File.separator + fileName);
    }

    public void initMediaPlayerByPath(String path) {
        // Releasing first means that if the new source fails to load, mMediaPlayer ends up null
        // instead of still pointing at the old player.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(path);
            player.prepareAsync();
            // Stored only after every setup step succeeded, so a half-configured player is never
            // handed out through getmMediaPlayer.
            mMediaPlayer = player;
        } catch (Exception e) {
            Timber.e(e, "initMediaPlayer " + path);
            // The failed player was never stored in mMediaPlayer, so it is released here or
            // nothing would release it.
            player.release();
        }
    }

    /**
     * 播放 res/raw 中的音频
     */
    public void initMediaPlayer(int resId) {
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getResources().openRawResourceFd(resId);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // setDataSource has already taken the descriptor, so it can be closed before
            // preparation starts.
            afd.close();
            player.prepareAsync();
            mMediaPlayer = player;
        } catch (Exception e) {
            Timber.e(e, "initMediaPlayer " + resId);
            player.release();
        }
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            try {
                // stop() throws IllegalStateException in states that do not allow it, for example
                // before preparation finishes; ignoring it lets release() still run and the field
                // still be cleared.
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releaseMediaPlayer();
        super.onDestroy();
    }
}
