/*
 * Carries the comment content string and an int niming in public fields. Both are stored as
 * passed, with no checks.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:发布评论Event
 */

public class SendPhysicalTrainCommentEvent extends BaseEvent {
    public String content;
    public int niming;

    public SendPhysicalTrainCommentEvent(String content, int niming) {
        this.content = content;
        this.niming = niming;
    }
}
