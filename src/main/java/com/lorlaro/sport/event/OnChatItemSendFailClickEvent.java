/*
 * Plain event holding one position; it does not extend BaseEvent.
 */
package com.lorlaro.sport.event;

public class OnChatItemSendFailClickEvent {
    public int position;

    public OnChatItemSendFailClickEvent(int position) {
        this.position = position;
    }
}
