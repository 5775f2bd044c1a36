package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * One video of a physical training plan. play_num: how many times it repeats in a session;
 * rest_time: seconds of rest after it; last_flag 1 marks the video last watched.
 * play_status 1 marks the video now playing (set on the play screen, not by the server).
 */
public class PhysicalTranVideoBean implements Serializable {
    public int play_status;
    private String id;
    private String name;
    private String video;
    private String cover;
    private String content;
    private String time;
    private String rest_time;
    private String last_flag;
    private int play_num;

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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRest_time() {
        return rest_time;
    }

    public void setRest_time(String rest_time) {
        this.rest_time = rest_time;
    }

    public String getLast_flag() {
        return last_flag;
    }

    public void setLast_flag(String last_flag) {
        this.last_flag = last_flag;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }
}
