/*
 * Event that carries one int level, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class GuessGameLevelClickEvent extends BaseEvent {
    public int level;

    public GuessGameLevelClickEvent(int level) {
        this.level = level;

    }
}
