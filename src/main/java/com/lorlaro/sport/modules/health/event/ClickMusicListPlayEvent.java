/*
 * Carries one int list position. No range check is made, so negative values pass through
 * unchanged.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 点击音乐播放
 */

public class ClickMusicListPlayEvent extends BaseEvent {
    public int position;

    public ClickMusicListPlayEvent(int position) {
        this.position = position;
    }
}
