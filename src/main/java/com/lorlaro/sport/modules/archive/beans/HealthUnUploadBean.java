/*
 * Holds a project id, a name and a value, all strings with plain getters and setters. val is text,
 * so any numeric use of it needs a parse.
 */
package com.lorlaro.sport.modules.archive.beans;

/**
 * 体检未上传项目反馈.
 */
public class HealthUnUploadBean {
    private String project_id;
    private String name;
    private String val;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
