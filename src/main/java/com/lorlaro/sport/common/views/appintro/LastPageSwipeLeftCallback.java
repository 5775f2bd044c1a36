package com.lorlaro.sport.common.views.appintro;

/**
 * Told when the user swipes left while the intro is on its last slide.
 */
public interface LastPageSwipeLeftCallback {
    void swipeLeftCallback();
}
