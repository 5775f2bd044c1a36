/*
 * Maps the private fields project_name, advice and level_name to accessors named Name, Jianyi and
 * Jige. Each getter returns an empty string instead of null, so the values can be shown without a
 * null check.
 */
package com.lorlaro.sport.modules.main.beans;

public class PhyscialJianyiBean {
    private String project_name;
    private String advice;
    private String level_name;

    public String getName() {
        return project_name == null ? "" : project_name;
    }

    public void setName(String name) {
        this.project_name = name;
    }

    public String getJianyi() {
        return advice == null ? "" : advice;
    }

    public void setJianyi(String jianyi) {
        this.advice = jianyi;
    }

    public String getJige() {
        return level_name == null ? "" : level_name;
    }

    public void setJige(String jige) {
        this.level_name = jige;
    }
}
