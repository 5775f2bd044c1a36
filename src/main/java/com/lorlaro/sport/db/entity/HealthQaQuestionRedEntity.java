/*
 * Mutable record that ties a uid, a type, a note_id and a qa_id to an int counter, num. The fields
 * are public and the accessors add no checks.
 */
package com.lorlaro.sport.db.entity;

/**
 * 健康问答红点
 */
public class HealthQaQuestionRedEntity {

    public String id;
    public String uid;
    public String type;
    public String note_id;
    /**
     * num starts at 0 on an instance made by the no-argument constructor. It changes only through
     * setNum or a direct field write; nothing in this class increments it.
     */
    public int num;
    public String qa_id;

    public HealthQaQuestionRedEntity() {
    }

    public HealthQaQuestionRedEntity(String id, String uid, String type, String note_id, int num, String qa_id) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.note_id = note_id;
        this.num = num;
        this.qa_id = qa_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getNote_id() {
        return note_id;
    }

    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getQa_id() {
        return qa_id;
    }

    public void setQa_id(String qa_id) {
        this.qa_id = qa_id;
    }
}
