package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A project name shown in the "more projects" list of the home record cards.
 */
public class ProjectListBean implements Serializable {
    private String name;

    public ProjectListBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
