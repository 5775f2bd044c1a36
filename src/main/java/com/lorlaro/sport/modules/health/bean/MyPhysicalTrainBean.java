/*
 * Holds four strings with a getter and setter each; nothing is checked, so any field, list_name
 * included, may be null and display code must allow for that.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A plan in the student's training log (studentHealthTrainPlanLog); list_name: the course last trained.
 */
public class MyPhysicalTrainBean implements Serializable {
    private String id;
    private String name;
    /**
     * cover is an image address kept as text; no loading or checking happens here.
     */
    private String cover;
    private String list_name;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getList_name() {
        return list_name;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }
}
