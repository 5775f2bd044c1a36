/*
 * Carries one int position with no range check. It is a distinct class from
 * ClickMusicListPlayEvent, with the same payload.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class ClickMusicListPlayInHomeEvent extends BaseEvent {
    public int position;

    public ClickMusicListPlayInHomeEvent(int position) {
        this.position = position;
    }
}
