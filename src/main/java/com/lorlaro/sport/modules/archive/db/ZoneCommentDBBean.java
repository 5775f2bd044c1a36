/*
 * A local database row keyed by a string id, holding an int comment_id, author and reply-target
 * fields, text and a type.
 */
package com.lorlaro.sport.modules.archive.db;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 时空评论缓存（IM_DB）
 */
public class ZoneCommentDBBean {
    @Id
    public String id;
    public int comment_id;
    public String zone_id;
    public String comment_user_id;
    public String comment_user_name;
    public String content;
    public String type;
    public String replay_user_id;
    public String replay_user_name;
}
