/*
 * Event that carries one int type, which defaults to 0.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class MessageRefreshEvent extends BaseEvent {
    /**
     * 消息刷新事件来源，默认0
     */
    public int type = 0;

    /**
     * Keeps the field default, so type stays 0.
     */
    public MessageRefreshEvent() {
    }

    public MessageRefreshEvent(int type) {
        this.type = type;
    }
}
