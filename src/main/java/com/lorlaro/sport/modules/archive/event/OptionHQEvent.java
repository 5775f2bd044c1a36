/*
 * Event object carrying an int type and an optional position.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class OptionHQEvent extends  BaseEvent {
    public int type;
    public int position;

    /**
     * This form leaves position at 0, which a receiver cannot tell apart from a real first
     * position.
     */
    public OptionHQEvent(int type) {
        this.type = type;
    }
    public OptionHQEvent(int type,int position) {
        this.type = type;
        this.position = position;
    }
}
