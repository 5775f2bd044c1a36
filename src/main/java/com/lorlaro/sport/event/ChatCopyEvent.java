/*
 * Event that carries the single string copyStr given at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ChatCopyEvent extends BaseEvent {
    public String copyStr;
    public ChatCopyEvent(String copyStr) {
        this.copyStr = copyStr;
    }
}
