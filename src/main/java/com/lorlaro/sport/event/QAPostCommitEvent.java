/*
 * Event carrying comment text, the user name being replied to, a type code and the list position.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class QAPostCommitEvent extends BaseEvent {

    public int position;
    public String content;
    public String to_user_name;
    public int type;

    /**
     * Without arguments, the two strings stay null and the integers stay 0 until set.
     */
    public QAPostCommitEvent() {
    }

    public QAPostCommitEvent(int position, String content, String to_user_name, int type) {
        this.position = position;
        this.content = content;
        this.to_user_name = to_user_name;
        this.type = type;
    }

}
