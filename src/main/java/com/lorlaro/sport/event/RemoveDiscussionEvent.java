/*
 * Event carrying one string id, set by its only constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class RemoveDiscussionEvent extends BaseEvent {
    public String id;

    public RemoveDiscussionEvent(String id) {
        this.id = id;
    }
}
