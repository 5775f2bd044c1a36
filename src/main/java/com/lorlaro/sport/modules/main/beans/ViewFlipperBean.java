/*
 * Holds a title and a head_img string, each with a getter and setter, both null until set.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class ViewFlipperBean implements Serializable {

    private String title;
    private String head_img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
