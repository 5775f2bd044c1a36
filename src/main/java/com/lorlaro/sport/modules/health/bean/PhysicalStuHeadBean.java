/*
 * Holds another student's id, name and avatar as strings with a getter and setter each, with no
 * checks, so any may be null.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * Another student who also trains (avatar row on the plan screens).
 */
public class PhysicalStuHeadBean implements Serializable {
    /**
     * m_student_id tells one student from another, since nothing makes name unique.
     */
    private String m_student_id;
    private String name;
    private String head_img;

    public String getM_student_id() {
        return m_student_id;
    }

    public void setM_student_id(String m_student_id) {
        this.m_student_id = m_student_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
