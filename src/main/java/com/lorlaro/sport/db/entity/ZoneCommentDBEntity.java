/*
 * Mutable record for one comment. It holds a string id, an int comment_id, the zone_id the comment
 * belongs to, the commenting user's id and name, the content, a type, and the replied-to user's id
 * and name. The fields are private and can be reached only through getters and setters, which do
 * no checking.
 */
package com.lorlaro.sport.db.entity;

/**
 * 时空评论缓存
 */
public class ZoneCommentDBEntity {

    /**
     * id is a string and comment_id is a separate int. comment_id defaults to 0 when unset, so a 0
     * there cannot be told apart from a missing value.
     */
    private String id;
    private int comment_id;
    private String zone_id;
    private String comment_user_id;
    private String comment_user_name;
    private String content;
    private String type;
    /**
     * Nothing requires replay_user_id and replay_user_name to be set together. Either can be null
     * on its own, so callers should test each one.
     */
    private String replay_user_id;
    private String replay_user_name;

    public ZoneCommentDBEntity() {
    }

    /**
     * Parameters map one-to-one onto the fields in declaration order. Because several String
     * parameters are adjacent, a swapped argument compiles without any warning.
     */
    public ZoneCommentDBEntity(String id, int comment_id, String zone_id, String comment_user_id, String comment_user_name, String content, String type, String replay_user_id, String replay_user_name) {
        this.id = id;
        this.comment_id = comment_id;
        this.zone_id = zone_id;
        this.comment_user_id = comment_user_id;
        this.comment_user_name = comment_user_name;
        this.content = content;
        this.type = type;
        this.replay_user_id = replay_user_id;
        this.replay_user_name = replay_user_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(String comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public String getComment_user_name() {
        return comment_user_name;
    }

    public void setComment_user_name(String comment_user_name) {
        this.comment_user_name = comment_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReplay_user_id() {
        return replay_user_id;
    }

    public void setReplay_user_id(String replay_user_id) {
        this.replay_user_id = replay_user_id;
    }

    public String getReplay_user_name() {
        return replay_user_name;
    }

    public void setReplay_user_name(String replay_user_name) {
        this.replay_user_name = replay_user_name;
    }
}
