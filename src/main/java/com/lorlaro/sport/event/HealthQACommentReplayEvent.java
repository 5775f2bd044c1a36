/*
 * Event carrying a position, a y value and a HealthQACommentBean stored in the field commentsBean;
 * all three are set by the only constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;

public class HealthQACommentReplayEvent extends BaseEvent {
    public HealthQACommentReplayEvent(int position, int y, HealthQACommentBean commentsBean) {
        this.position = position;
        this.y = y;
        this.commentsBean = commentsBean;
    }

    public int position;
    public int y;
    public HealthQACommentBean commentsBean;
}
