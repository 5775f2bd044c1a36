/*
 * Event object carrying one int, xunlian_day_position, kept in a public field set at construction.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class SelectXunlianDayEvent extends BaseEvent {

    public int xunlian_day_position;

    public SelectXunlianDayEvent(int xunlian_day_position) {
        this.xunlian_day_position = xunlian_day_position;
    }
}
