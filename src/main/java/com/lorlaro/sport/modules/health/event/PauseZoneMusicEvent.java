/*
 * Carries the from_notification flag in a public field.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:暂停音乐Event
 */

public class PauseZoneMusicEvent extends BaseEvent {
    /**
     * The only constructor always replaces this false initializer.
     */
    public boolean from_notification = false;

    public PauseZoneMusicEvent(boolean from_notification) {
        this.from_notification = from_notification;
    }
}
