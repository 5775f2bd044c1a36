/*
 * Carries one int position, stored as passed without a range check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 播放结束
 */

public class PlayEndEvent extends BaseEvent {
    public int position;
    public PlayEndEvent(int position){
        this.position=position;
    }
}
