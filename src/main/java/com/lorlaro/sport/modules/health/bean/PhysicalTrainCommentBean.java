/*
 * Carries one comment's author, text, time and like state as strings with a getter and setter
 * each; no field is parsed or validated here.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A comment on a training plan; is_likes 1: the student has liked it.
 */
public class PhysicalTrainCommentBean implements Serializable {
    private String id;
    private String student_name;
    private String student_head_img;
    private String content;
    private String create_time;
    /**
     * likes_num is text, so a caller that changes the count after a like must parse it, adjust it
     * and write it back with setLikes_num; an empty or non-numeric value makes Integer parsing
     * throw.
     */
    private String likes_num;
    /**
     * is_likes is a string flag, so compare it as text; null and any value other than "1" are not
     * the liked value.
     */
    private String is_likes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_head_img() {
        return student_head_img;
    }

    public void setStudent_head_img(String student_head_img) {
        this.student_head_img = student_head_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(String likes_num) {
        this.likes_num = likes_num;
    }

    public String getIs_likes() {
        return is_likes;
    }

    public void setIs_likes(String is_likes) {
        this.is_likes = is_likes;
    }
}
