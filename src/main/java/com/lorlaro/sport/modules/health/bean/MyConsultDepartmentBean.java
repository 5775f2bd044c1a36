/*
 * Keeps a consultation's ids, doctor, department, text and times as Strings, each with a getter
 * and setter, and performs no parsing or checks. Because state and mode are strings, callers
 * compare them as text such as "2" or "3", and a null or unexpected value matches neither.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * One of the student's consultations (getStudentOnlineNoteList). state 2: in progress, 3: ended;
 * avatar is the doctor's picture; show_red marks unread doctor messages (from the local red-dot table).
 */
public class MyConsultDepartmentBean implements Serializable {
    /**
     * id identifies this consultation, while expert_id identifies the doctor, so several rows can
     * share one expert_id.
     */
    private String id;
    private String expert_id;
    private String expert_name;
    private String avatar;
    private String depart_name;
    /**
     * self_info and content are separate text fields; nothing here combines them or limits their
     * length.
     */
    private String self_info;
    private String content;
    /**
     * tip is free text with no link to state inside this class.
     */
    private String tip;
    private String state;
    private String mode;
    /**
     * online_time and create_time are raw text, so any date parsing or ordering happens in calling
     * code.
     */
    private String online_time;
    private String create_time;
    /**
     * show_red starts false, so a row shows no unread mark until a caller sets it.
     */
    private boolean show_red;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public String getSelf_info() {
        return self_info;
    }

    public void setSelf_info(String self_info) {
        this.self_info = self_info;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isShow_red() {
        return show_red;
    }

    public void setShow_red(boolean show_red) {
        this.show_red = show_red;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
