package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A listener's avatar in the header of a music list.
 */
public class MusicHeadViewBean implements Serializable {
    private String head_img;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
