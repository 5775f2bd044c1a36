/*
 * Event object carrying an int type, a zone id and a CommentsBean, all set together by its only
 * constructor.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;

public class RefreshCommentFromPopEvent extends BaseEvent {

    public int type;
    public String zone_id;
    public CommentsBean commentsBean;

    /**
     * Nothing here rejects null, so zone_id and commentsBean hold whatever the caller passed.
     */
    public RefreshCommentFromPopEvent(int type, String zone_id,CommentsBean commentsBean) {
        this.type = type;
        this.zone_id = zone_id;
        this.commentsBean = commentsBean;
    }
}
