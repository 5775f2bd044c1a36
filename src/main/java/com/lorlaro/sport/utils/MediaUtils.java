/*
 * Creates and releases a MediaPlayer for the system default ringtone or notification sound. create
 * returns null when no player can be made, and release accepts null, so the two can be paired
 * without extra checks.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.media.MediaPlayer;

import android.media.RingtoneManager;

/**
 * 检测设备用的提示音播放器
 */
public class MediaUtils {

    /**
     * 系统提示音（type 0 为铃声，其余为通知音）；type 0 时循环播放
     */
    public static MediaPlayer create(Context context, int type) {
        MediaPlayer player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(
                type == 0 ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION));
        if (player != null) {
            player.setLooping(type == 0);
        }
        return player;
    }

    public static void release(MediaPlayer player) {
        if (player != null) {
            // Stops the player only while it is playing, then releases it; the player must not be
            // used after release.
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }
}
