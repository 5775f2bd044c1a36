/*
 * Event that carries one int level, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class GameHeadClickEvent extends BaseEvent {
    public int level;
    public GameHeadClickEvent(int level) {
        this.level = level;

    }
}
