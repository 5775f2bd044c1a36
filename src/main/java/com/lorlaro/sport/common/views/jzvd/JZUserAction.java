package com.lorlaro.sport.common.views.jzvd;

/**
 * A tap on a player's start button, reported through JZVideoPlayer.setJzUserAction. type is one of
 * the constants below, url the source playing, screen the player's currentScreen, objects the
 * extras given to setUp.
 */
public interface JZUserAction {
    int ON_CLICK_START_ICON = 0;
    int ON_CLICK_START_ERROR = 1;
    int ON_CLICK_START_AUTO_COMPLETE = 2;
    int ON_CLICK_PAUSE = 3;
    int ON_CLICK_RESUME = 4;

    void onEvent(int type, Object url, int screen, Object... objects);
}
