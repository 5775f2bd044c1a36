/*
 * Plain event holding one position; it does not extend BaseEvent.
 */
package com.lorlaro.sport.event;

public class OnChatItemHeadClickEvent {
    public int position;

    public OnChatItemHeadClickEvent(int position) {
        this.position = position;
    }
}
