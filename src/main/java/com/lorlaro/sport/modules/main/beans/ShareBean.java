/*
 * Carries four strings, title, content, url and img, through getters and setters; every field
 * starts null, so a caller filling only some of them must handle the rest being null.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String title;
    private String content;
    private String url;
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
