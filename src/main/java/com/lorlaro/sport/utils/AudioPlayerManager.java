/*
 * Keeps a list of sounds that play at the same time, in one shared instance bound to the
 * application context. playAudio adds each new player to the list. Its completion listener removes
 * that player and releases it, and stopAll releases every player still in the list. While muted,
 * playAudio does nothing.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 运动的提示音：可静音，可同时播放多段，stopAll 全部停止
 */
public class AudioPlayerManager {

    private static volatile AudioPlayerManager instance;
    private final Context context;
    private final List<MediaPlayer> players = new ArrayList<>();
    private boolean mute;

    private AudioPlayerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The Context from the first call is the one kept; later arguments are ignored.
     */
    public static AudioPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayerManager(context);
        }
        return instance;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mute) {
            stopAll();
        }
    }

    public synchronized void playAudio(int rawId) {
        if (mute) {
            return;
        }
        final MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        players.add(player);
        player.setOnCompletionListener(mp -> {
            // Locks on the manager so this removal can't overlap playAudio or stopAll changing the
            // list.
            synchronized (AudioPlayerManager.this) {
                players.remove(mp);
            }
            mp.release();
        });
        player.start();
    }

    public synchronized void stopAll() {
        for (MediaPlayer p : players) {
            p.release();
        }
        players.clear();
    }
}
