/*
 * Describes one comment in ten string fields: its id, the id it is attached to, the author's id
 * and name, its text, a type, the reply target's id, student id and name, and a state. Every field
 * is a String, type and state included, so checks against a code must use equals. == compares
 * references and can be false even when the text matches.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.io.Serializable;

/**
 * 时空评论; type 3 = 回复 to_user_name. state (in new_comment lists): 1 added, 2 removed.
 */
public class CommentsBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
     * removing or retyping a field changes that value, and streams written before the change then
     * fail to read back.
     */
    private String id;
    private String evaluation_id;
    private String m_student_id;
    private String user_name;
    private String context;
    private String type;
    private String to_id;
    private String to_m_student_id;
    private String to_user_name;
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

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getTo_m_student_id() {
        return to_m_student_id;
    }

    public void setTo_m_student_id(String to_m_student_id) {
        this.to_m_student_id = to_m_student_id;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
