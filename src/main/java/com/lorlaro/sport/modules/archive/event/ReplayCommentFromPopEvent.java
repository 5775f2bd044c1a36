/*
 * Event object that wraps a single CommentsBean.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;

public class ReplayCommentFromPopEvent extends BaseEvent {

    public CommentsBean commentsBean;

    /**
     * Keeps the caller's reference rather than a copy of the bean.
     */
    public ReplayCommentFromPopEvent( CommentsBean commentsBean) {
        this.commentsBean = commentsBean;
    }
}
