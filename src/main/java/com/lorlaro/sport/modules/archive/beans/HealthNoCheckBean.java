/*
 * Holds one health-check item with its tags and display flags; the three constructors set nothing,
 * the type, or a tag name and type.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.util.List;

public class HealthNoCheckBean {

    public HealthNoCheckBean() {
    }

    public HealthNoCheckBean(int type) {
        this.type = type;
    }

    public HealthNoCheckBean(String tag_name, int type) {
        this.tag_name = tag_name;
        this.type = type;
    }
    public String project_id;
    public String project_name;//项目名称
    public String abbreviation;
    public int status;
    public String unit_name;
    public List<HealthErrorBean> tags;//异常检测标签
    public boolean show_error = false;//是否显示异常信息
    public int type;
    public String  tag_name;
    public String edit_content;

    /**
     * Returns "" in place of a null edit_content; every other field is read directly.
     */
    public String getEdit_content() {
        return edit_content == null ? "" : edit_content;
    }
}
