/*
 * Mutable message record with no logic. It holds a nullable Long id; a uid, type, student name,
 * content and time as strings; read and activity flags; and an evaluation_id, all with plain
 * accessors.
 */
package com.lorlaro.sport.db.entity;

/**
 * 时空消息
 */
public class ZoneMsgEntity {

    private Long id;
    private String uid;
    private String type;
    private String student_name;
    private String content;
    /**
     * time is text, not a number, so ordering messages by it depends on the format that callers
     * store.
     */
    private String time;
    /**
     * The flags are named isRead and isActivity, so their accessors drop the prefix:
     * isRead/setRead and isActivity/setActivity. Under JavaBeans naming, the properties are
     * therefore read and activity.
     */
    private boolean isRead;
    private boolean isActivity;
    private String evaluation_id;

    public ZoneMsgEntity() {
    }

    public ZoneMsgEntity(Long id, String uid, String type, String student_name, String content, String time, boolean isRead, boolean isActivity, String evaluation_id) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.student_name = student_name;
        this.content = content;
        this.time = time;
        this.isRead = isRead;
        this.isActivity = isActivity;
        this.evaluation_id = evaluation_id;
    }

    /**
     * These accessors are declared first, yet the constructor still takes evaluation_id as its
     * last argument, matching field order.
     */
    public String getEvaluation_id() {
        return evaluation_id;
    }

    public void setEvaluation_id(String evaluation_id) {
        this.evaluation_id = evaluation_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public void setActivity(boolean isActivity) {
        this.isActivity = isActivity;
    }
}
