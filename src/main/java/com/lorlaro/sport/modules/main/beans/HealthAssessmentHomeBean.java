/*
 * Holds one questionnaire entry for the health assessment home list: display flags, state, record
 * id, title, subtitle, cover, icon, end time and answer type. Fields are public and can also be
 * reached through getters and setters. The getters for end time, title, subtitle and icon turn
 * null into an empty string, while state, record id and cover are returned as stored. It
 * implements Serializable, so instances can be passed through Java serialization.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class HealthAssessmentHomeBean implements Serializable {
    public int is_home_school;
    public int is_see;
    public String state;
    public String record_id;
    //是否展示其他
    public boolean is_more;
    public int res;
    //标题
    public String wenjuan_title;
    //详情
    public String wenjuan_subtitle;
    //封面
    public String wenjuan_cover;
    //Icon
    public String wenjuan_icon;
    //结束时间
    public String end_time;

    public int answer_type;//答题类型

    /**
     * Leaves res at 0 and leaves cover, icon, state, record id and end time null. The getters for
     * end time and icon still return empty strings in this case.
     */
    public HealthAssessmentHomeBean(boolean is_more, String title, String subtitle) {
        this.is_more = is_more;
        wenjuan_title = title;
        wenjuan_subtitle = subtitle;
    }

    /**
     * Stores the int in res and also stores its decimal text in wenjuan_cover. For res 42, getRes
     * returns 42 and getWenjuan_cover returns "42".
     */
    public HealthAssessmentHomeBean(int res, String title, String subtitle) {
        this.res = res;
        this.wenjuan_cover = String.valueOf(res);
        wenjuan_title = title;
        wenjuan_subtitle = subtitle;
    }

    public HealthAssessmentHomeBean() {
    }

    public int getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(int answer_type) {
        this.answer_type = answer_type;
    }

    public String getEnd_time() {
        return end_time == null ? "" : end_time;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getWenjuan_title() {
        return wenjuan_title == null ? "" : wenjuan_title;
    }

    public void setWenjuan_title(String wenjuan_title) {
        this.wenjuan_title = wenjuan_title;
    }

    public String getWenjuan_subtitle() {
        return wenjuan_subtitle == null ? "" : wenjuan_subtitle;
    }

    public void setWenjuan_subtitle(String wenjuan_subtitle) {
        this.wenjuan_subtitle = wenjuan_subtitle;
    }

    /**
     * Unlike the title, subtitle and icon getters, this returns null when no cover was set.
     */
    public String getWenjuan_cover() {
        return wenjuan_cover;
    }

    public void setWenjuan_cover(String wenjuan_cover) {
        this.wenjuan_cover = wenjuan_cover;
    }

    public String getWenjuan_icon() {
        return wenjuan_icon == null ? "" : wenjuan_icon;
    }

    public void setWenjuan_icon(String wenjuan_icon) {
        this.wenjuan_icon = wenjuan_icon;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getIs_home_school() {
        return is_home_school;
    }

    public void setIs_home_school(int is_home_school) {
        this.is_home_school = is_home_school;
    }

    public int getIs_see() {
        return is_see;
    }

    public void setIs_see(int is_see) {
        this.is_see = is_see;
    }
}
