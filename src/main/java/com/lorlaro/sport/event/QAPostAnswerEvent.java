/*
 * Event carrying a question's position, answer count, support flag and question id after an answer
 * is posted.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class QAPostAnswerEvent extends BaseEvent {
    public int answer_size;
    public int is_support;
    public int q_id;
    public int position;

    /**
     * The no-argument form leaves all four fields at 0.
     */
    public QAPostAnswerEvent() {
    }

    public QAPostAnswerEvent(int position, int answer_size, int is_support, int q_id) {
        this.position = position;
        this.answer_size = answer_size;
        this.is_support = is_support;
        this.q_id = q_id;
    }
}
