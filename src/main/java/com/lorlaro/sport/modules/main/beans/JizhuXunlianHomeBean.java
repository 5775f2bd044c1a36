/*
 * Holds five private string fields, id, name, cover, time and student_num, each behind a plain
 * getter and setter. student_num is a string, so callers must parse it before any arithmetic, and
 * a missing value stays null rather than 0.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class JizhuXunlianHomeBean implements Serializable {

    private String id;
    private String name;
    private String cover;
    private String time;
    private String student_num;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStudent_num() {
        return student_num;
    }

    public void setStudent_num(String student_num) {
        this.student_num = student_num;
    }
}
