/*
 * Holds an int id with url and image_path strings behind plain getters and setters; a fresh
 * instance has id 0 and both strings null.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class HomeAdsBean implements Serializable {

    private int id;
    private String url;
    private String image_path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
