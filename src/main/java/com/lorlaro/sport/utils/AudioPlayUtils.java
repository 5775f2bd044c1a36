/*
 * Plays one raw sound at a time through a shared player; starting a new sound releases the
 * previous one, and a finished sound releases itself.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放一段提示音；新的提示音会先停掉正在播的
 */
public class AudioPlayUtils {

    private static final AudioPlayUtils INSTANCE = new AudioPlayUtils();
    private MediaPlayer player;

    public static AudioPlayUtils get() {
        return INSTANCE;
    }

    public synchronized void play(Context context, int rawId) {
        release();
        // create returns null when the resource can't be prepared; then nothing plays and player
        // stays null.
        player = MediaPlayer.create(context.getApplicationContext(), rawId);
        if (player != null) {
            player.setOnCompletionListener(mp -> release());
            player.start();
        }
    }

    private synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
