/*
 * Holds a category as three plain strings with a getter and setter each; nothing is checked, so
 * any field may be null until set.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A questionnaire category (a tab of the mental-health list).
 */
public class HHCateListBean implements Serializable {
    /**
     * id identifies the category; img holds its picture as text.
     */
    private String id;
    private String name;
    private String img;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
