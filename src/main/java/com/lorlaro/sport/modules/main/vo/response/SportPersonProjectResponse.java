/*
 * Holds one project's display fields and its two targets; only target_time and target_num have
 * setters, so those are the values a screen can change after the object is filled, while name, bg,
 * remark, small_icon and project_type are read-only here.
 */
package com.lorlaro.sport.modules.main.vo.response;

import java.io.Serializable;

/**
 * One AI fun-sport project from getAiProjectItem. Passed to SportPersonSettingActivity in a
 * Bundle, so it is Serializable. target_time is in seconds.
 */
public class SportPersonProjectResponse implements Serializable {

    private String name;
    private String bg;
    private String remark;
    private String small_icon;
    private int project_type;
    private int target_time;
    private int target_num;

    public String getName() {
        return name;
    }

    public String getBg() {
        return bg;
    }

    public String getRemark() {
        return remark;
    }

    public String getSmall_icon() {
        return small_icon;
    }

    public int getProject_type() {
        return project_type;
    }

    public int getTarget_time() {
        return target_time;
    }

    /**
     * No range check: a zero or negative target is stored as given.
     */
    public void setTarget_time(int target_time) {
        this.target_time = target_time;
    }

    public int getTarget_num() {
        return target_num;
    }

    public void setTarget_num(int target_num) {
        this.target_num = target_num;
    }
}
