/*
 * Event carrying a topic's list position, its support flag and its question id for a like toggle.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class QAPostTopicLikeEvent extends BaseEvent {
    public int position;
    public int is_support;
    public int q_id;

    /**
     * The empty constructor leaves all three ints at 0.
     */
    public QAPostTopicLikeEvent() {
    }

    public QAPostTopicLikeEvent(int position, int is_support, int q_id) {
        this.position = position;
        this.is_support = is_support;
        this.q_id = q_id;
    }
}
