/*
 * Event object that wraps a single HealthQACommentBean.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;

public class ReplayHealthCommentFromPopEvent extends BaseEvent {

    public HealthQACommentBean commentsBean;

    /**
     * Keeps the caller's reference, so later changes to that bean show through this event.
     */
    public ReplayHealthCommentFromPopEvent( HealthQACommentBean commentsBean) {
        this.commentsBean = commentsBean;
    }
}
