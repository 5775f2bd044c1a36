/*
 * Event carrying an int step count, set by its only constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * 刷新主页的步数
 */
public class RefreshStepEvent extends BaseEvent {
    public int step;

    public RefreshStepEvent(int step) {
        this.step = step;
    }
}
