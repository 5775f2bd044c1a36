/*
 * Serializable data holder for one department: an id, a name, a selection flag and a list of child
 * entries. It has plain getters and setters and no logic.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A department with its sub-departments (getExpertAllDepartment).
 */
public class ConsultDepartmentBean implements Serializable {
    private String id;
    private String depart_name;
    /**
     * The getter is named isIs_selected because it is built from the field name is_selected.
     */
    private boolean is_selected;
    /**
     * Null until it is set. getChild returns this list itself, so changes made by a caller show up
     * here.
     */
    private List<ConsultDepartmentChildBean> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public List<ConsultDepartmentChildBean> getChild() {
        return child;
    }

    public void setChild(List<ConsultDepartmentChildBean> child) {
        this.child = child;
    }
}
