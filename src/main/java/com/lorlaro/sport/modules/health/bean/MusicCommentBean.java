/*
 * Holds one comment as four strings with a getter and setter each; nothing is validated, so any
 * field may be null or empty.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A comment under a song (getMentalSongComment).
 */
public class MusicCommentBean implements Serializable {
    private String student_name;
    /**
     * head_img and create_time are raw text; nothing is formatted or parsed here, so display code
     * must format the time itself.
     */
    private String head_img;
    private String comment;
    private String create_time;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
