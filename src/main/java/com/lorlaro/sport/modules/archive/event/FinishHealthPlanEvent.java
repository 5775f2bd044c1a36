/*
 * Event object carrying a single int, cur_day, given at construction and kept in a public field.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class FinishHealthPlanEvent extends BaseEvent {

    public int cur_day;

    public FinishHealthPlanEvent(int cur_day) {
        this.cur_day = cur_day;
    }
}
