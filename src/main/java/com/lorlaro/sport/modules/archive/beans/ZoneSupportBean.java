/*
 * Describes one support entry in seven strings: its id, the id it is attached to, the supporter's
 * id, name and avatar, a creation time and a state.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.io.Serializable;

/**
 * 时空点赞; state (in new_support lists): 1 added, 2 removed.
 */
public class ZoneSupportBean implements Serializable {
    /**
     * ZoneBean is Serializable and holds a list of these, so this class must be Serializable too.
     * No serialVersionUID is declared, so changing the fields breaks reading back older streams.
     */
    private String id;
    private String evaluation_id;
    private String m_student_id;
    private String user_name;
    private String user_avatar;
    private String create_time;
    /**
     * state is text, so compare it with equals and check it for null.
     */
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvaluation_id() {
        return evaluation_id;
    }

    public void setEvaluation_id(String evaluation_id) {
        this.evaluation_id = evaluation_id;
    }

    public String getM_student_id() {
        return m_student_id;
    }

    public void setM_student_id(String m_student_id) {
        this.m_student_id = m_student_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
