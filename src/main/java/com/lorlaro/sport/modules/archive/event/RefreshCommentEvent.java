/*
 * Event object bundling a type, a comment kind, a zone id and the CommentsBean involved.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;

public class RefreshCommentEvent extends BaseEvent {

    public int comment_type; //0 新增的评论 1 更改的评论
    public String zone_id;
    public int type;
    public CommentsBean commentsBean;

    /**
     * Arguments run type, then comment kind, then zone id; the second int is stored in
     * comment_type, not in type.
     */
    public RefreshCommentEvent(int type, int commendType, String zone_id, CommentsBean commentsBean) {
        this.type = type;
        this.comment_type = commendType;
        this.zone_id = zone_id;
        this.commentsBean = commentsBean;
    }
}
