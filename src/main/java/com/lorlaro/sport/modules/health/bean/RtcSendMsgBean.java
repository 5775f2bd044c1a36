package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * The body of a message the student sends (JSON in sendStudentTextMessage's content): type 1
 * text, 2 image url.
 */
public class RtcSendMsgBean implements Serializable {
    private int type;
    private String content;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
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
}
