/*
 * Event object that carries a single int sort_type chosen at construction.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class SortHQEvent extends  BaseEvent {
    public int sort_type;

    public SortHQEvent(int sort_type) {
        this.sort_type = sort_type;
    }
}
