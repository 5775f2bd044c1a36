package com.lorlaro.sport.common.views.jzvd;

/**
 * Told when a player's control bar shows or hides (a View visibility constant) and when a video
 * plays to its end.
 */
public interface JZBottomVisibilityInterface {
    void bottonVisibility(int visibility);

    void onAutoCompletion();
}
