/*
 * Holds a plan as six strings with a getter and setter each and no checks; name and title are
 * separate fields, and time is kept as raw text.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A physical training plan in the list (getHealthTrainPlan); is_continue 1: the student has begun it.
 */
public class PhysicalTranListBean implements Serializable {
    private String id;
    private String name;
    private String title;
    private String cover;
    private String time;
    /**
     * is_continue is text, so compare it with "1"; a null or other value does not match, and the
     * setter lets a caller update it once the student begins the plan.
     */
    private String is_continue;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIs_continue() {
        return is_continue;
    }

    public void setIs_continue(String is_continue) {
        this.is_continue = is_continue;
    }
}
