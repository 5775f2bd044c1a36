package com.lorlaro.sport.common.listener;

/** Press and release of a BottonTouchView, reported to its screen. */
public interface TouchListener {
    void motionDown();

    void motionUp();
}
