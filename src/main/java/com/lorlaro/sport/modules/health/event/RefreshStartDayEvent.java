/*
 * Carries a start day and a view pager position as two ints.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 刷新开始日
 */

public class RefreshStartDayEvent extends BaseEvent {
    public int start_day;
    public int viewpager_position;


    /**
     * The start day comes first. Both parameters are int, so a swapped call still compiles.
     */
    public RefreshStartDayEvent(int start_day, int viewpager_position) {
        this.start_day = start_day;
        this.viewpager_position = viewpager_position;


    }
}
