package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * One video of a spine training item; time is the length in seconds, as text.
 * play_status 1 marks the video now playing on the play screen (set locally, not by the server).
 */
public class JizhuxunlianBean implements Serializable {
    public int play_status;
    private String id;
    private String title;
    private String introduce;
    private String vedio;
    private String vedio_cover;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getVedio() {
        return vedio;
    }

    public void setVedio(String vedio) {
        this.vedio = vedio;
    }

    public String getVedio_cover() {
        return vedio_cover;
    }

    public void setVedio_cover(String vedio_cover) {
        this.vedio_cover = vedio_cover;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
