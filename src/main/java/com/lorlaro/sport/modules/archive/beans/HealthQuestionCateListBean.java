/*
 * A category with a string id, a string name and an int position.
 */
package com.lorlaro.sport.modules.archive.beans;

/**
 * Health Q&A first-level category; position = its page index.
 */
public class HealthQuestionCateListBean {
    private String id;
    private String name;
    /**
     * position defaults to 0 when it is never set, which cannot be told apart from an explicit 0,
     * so set it on every item.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
