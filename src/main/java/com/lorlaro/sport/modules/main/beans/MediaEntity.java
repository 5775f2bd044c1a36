/*
 * Pairs a path with an int media type; the two-argument constructor is the only one, so every
 * instance starts with both values supplied, and setters may change them later.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class MediaEntity implements Serializable {

    public MediaEntity(String path, int mediaType) {
        this.path = path;
        this.mediaType = mediaType;
    }

    private String path;
    private int mediaType;// 1 图片 2 视频

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
