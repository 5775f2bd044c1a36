/*
 * Carries the current view pager position as a single int, with no range check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class PlayHHMusicEvent extends BaseEvent {
    public int cur_viewpager_position;

    public PlayHHMusicEvent(int cur_viewpager_position) {
        this.cur_viewpager_position = cur_viewpager_position;
    }
}
