package com.lorlaro.sport.common.dialog.entity;

/**
 * One choice of a select dialog: its id and the text shown.
 */
public class SelectEntity {
    private int id;
    private String content;

    public SelectEntity() {
    }

    public SelectEntity(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
