/*
 * Event that carries one int, dis_id, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class GetDiscussionDetailEvent extends BaseEvent {
    public int dis_id;

    public GetDiscussionDetailEvent(int dis_id) {
        this.dis_id = dis_id;
    }
}
