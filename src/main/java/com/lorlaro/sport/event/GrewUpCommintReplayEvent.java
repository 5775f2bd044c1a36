/*
 * Event carrying a type, a position, a y value and a CommentsBean. The constructor order is type,
 * position, y, commentsBean, and the bean reference is stored, not copied.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;

public class GrewUpCommintReplayEvent extends BaseEvent {
    public GrewUpCommintReplayEvent(int type, int position, int y, CommentsBean commentsBean) {
        this.position = position;
        this.y = y;
        this.type = type;
        this.commentsBean = commentsBean;
    }

    public int position;
    public int y;
    public int type;
    public CommentsBean commentsBean;
}
