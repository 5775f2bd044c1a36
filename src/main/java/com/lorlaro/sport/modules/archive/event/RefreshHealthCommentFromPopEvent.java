/*
 * Event object pairing a question id string, qa_id, with the HealthQACommentBean involved.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;

public class RefreshHealthCommentFromPopEvent extends BaseEvent {

    public String qa_id;
    public HealthQACommentBean commentsBean;

    /**
     * Stores both arguments as given; nothing here rejects null.
     */
    public RefreshHealthCommentFromPopEvent(String qa_id, HealthQACommentBean commentsBean) {
        this.qa_id = qa_id;
        this.commentsBean = commentsBean;
    }
}
