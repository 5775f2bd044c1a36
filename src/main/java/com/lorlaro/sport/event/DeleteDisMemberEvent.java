/*
 * Event that carries one string id, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class DeleteDisMemberEvent extends BaseEvent {
    public String id;


    public DeleteDisMemberEvent(String id) {
        this.id = id;
    }
}
