/*
 * Event carrying a type, a position and a CommentsBean, with no y value; the bean reference is
 * stored directly.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;

public class GrewUpDelCommintEvent extends BaseEvent {
    public GrewUpDelCommintEvent(int type, int position, CommentsBean commentsBean) {
        this.position = position;
        this.type = type;
        this.commentsBean = commentsBean;
    }

    public int position;
    public int type;
    public CommentsBean commentsBean;
}
