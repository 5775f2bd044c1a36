/*
 * Holds one chat message as strings with a getter and setter each, and nothing is parsed here, so
 * any comparison or conversion of state, type, time and rtc_state belongs to callers. Whether
 * content or url carries the message depends on type, and both pictures travel with every message
 * so a row can show whichever side sent it.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A message of a consultation (getStudentTextMessage). state 1: doctor, 2: student, 3: system
 * (rtc_state 6 = the end notice); type 1: text (content), 2: image (url); time in seconds;
 * avatar is the doctor's picture, head_img the student's.
 */
public class RtcMsgInfoBean implements Serializable {
    private String id;
    private String state;
    private String type;
    private String content;
    private String url;
    /**
     * time is seconds kept as text, so a caller must parse it, and an empty or non-numeric value
     * makes that parse throw; for example, "65" reads as 1 minute 5 seconds.
     */
    private String time;
    private String create_time;
    private String head_img;
    private String avatar;
    /**
     * sex is carried as text alongside the pictures, and nothing in this class interprets it.
     */
    private String sex;
    private String rtc_state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRtc_state() {
        return rtc_state;
    }

    public void setRtc_state(String rtc_state) {
        this.rtc_state = rtc_state;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
