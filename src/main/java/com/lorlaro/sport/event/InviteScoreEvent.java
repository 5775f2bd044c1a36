/*
 * Event that carries one string, kept in josnString.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class InviteScoreEvent extends BaseEvent {
    public String josnString;
    public InviteScoreEvent(String josn) {
        josnString = josn;
    }
}
