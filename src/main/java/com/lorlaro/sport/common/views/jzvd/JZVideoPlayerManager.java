package com.lorlaro.sport.common.views.jzvd;

/**
 * Holds the one player that owns playback. A player becomes current when it starts; starting
 * another releases the previous one first.
 */
public class JZVideoPlayerManager {
    private static JZVideoPlayer currentJzvd;

    public static JZVideoPlayer getCurrentJzvd() {
        return currentJzvd;
    }

    static void setCurrentJzvd(JZVideoPlayer jzvd) {
        currentJzvd = jzvd;
    }
}
