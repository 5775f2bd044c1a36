/*
 * Carries one int position in a public field, stored without any range check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 刷新视频播放Event
 */

public class RefreshVideoFragmentEvent extends BaseEvent {
    public int position;


    public RefreshVideoFragmentEvent(int position) {
        this.position = position;

    }
}
