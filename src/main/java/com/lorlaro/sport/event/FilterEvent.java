/*
 * Event that carries an attr string and an int fromType.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class FilterEvent extends BaseEvent {
    public String attr;
    public int fromType;

    public FilterEvent(String attr, int fromType) {
        this.attr = attr;
        this.fromType = fromType;
    }
}
