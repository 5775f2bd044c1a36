/*
 * Carries one int position, stored as passed with no range check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 开始播放
 */

public class PlayStartEvent extends BaseEvent {
    public int position;
    public PlayStartEvent(int position){
        this.position=position;
    }
}
