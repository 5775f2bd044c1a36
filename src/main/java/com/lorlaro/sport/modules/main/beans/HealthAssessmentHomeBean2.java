/*
 * Serializable variant of the questionnaire entry. Its private fields have shorter names (id,
 * title, subtitle, icon), but its accessors keep the longer names, so callers can read either bean
 * the same way. The title, subtitle and icon getters return an empty string for null; state, id
 * and cover are returned as stored.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class HealthAssessmentHomeBean2 implements Serializable {
    private String state;
    //是否展示其他
    public boolean is_more;
    /**
     * res is public and is also exposed through getRes and setRes; no constructor here sets it.
     */
    public int res;
    private String id;
    //标题
    private String title;
    //详情
    private String subtitle;
    //封面
    private String wenjuan_cover;
    //Icon
    private String icon;
    /**
     * No accessor in this class reads or writes color.
     */
    private String color;

    public HealthAssessmentHomeBean2(boolean is_more, String title, String subtitle) {
        this.is_more = is_more;
        this.title = title;
        this.subtitle = subtitle;
    }

    public HealthAssessmentHomeBean2() {
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /**
     * Reads the private id field, which setRecord_id writes.
     */
    public String getRecord_id() {
        return id;
    }

    public void setRecord_id(String id) {
        this.id = id;
    }

    public String getWenjuan_title() {
        return title == null ? "" : title;
    }

    public void setWenjuan_title(String title) {
        this.title = title;
    }

    public String getWenjuan_subtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public void setWenjuan_subtitle(String wenjuan_subtitle) {
        this.subtitle = wenjuan_subtitle;
    }

    public String getWenjuan_cover() {
        return wenjuan_cover;
    }

    public void setWenjuan_cover(String wenjuan_cover) {
        this.wenjuan_cover = wenjuan_cover;
    }

    public String getWenjuan_icon() {
        return icon == null ? "" : icon;
    }

    public void setWenjuan_icon(String wenjuan_icon) {
        this.icon = wenjuan_icon;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
