/*
 * Serializable record of one plan video entry: an int day and string fields for ids, name, cover,
 * the video itself, timing and sort order, each behind a getter and setter.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.io.Serializable;

public class HealthCustomPlanVideoBean implements Serializable {
    /**
     * day is the only numeric field; time and rest_time stay strings, so callers must parse them
     * before doing any arithmetic.
     */
    private int day;
    private String vedio_collection_id;
    private String vedio_id;//视频id
    private String vedio_name;
    private String vedio_cover;
    private String vedio;
    private String vedio_jieshao;
    private String time;//训练时长(s)。 -1 表示 跑步，0 表示 休息，其他情况 表示一个事件(s)
    private String rest_time;//训练间隔时长(s)
    private String sort;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getVedio_collection_id() {
        return vedio_collection_id;
    }

    public void setVedio_collection_id(String vedio_collection_id) {
        this.vedio_collection_id = vedio_collection_id;
    }

    public String getVedio_id() {
        return vedio_id;
    }

    public void setVedio_id(String vedio_id) {
        this.vedio_id = vedio_id;
    }

    /**
     * Returns "" instead of null, so a missing name needs no null check; only this getter and
     * getSort substitute a value for null.
     */
    public String getVedio_name() {
        return vedio_name == null ? "" : vedio_name;
    }

    public void setVedio_name(String vedio_name) {
        this.vedio_name = vedio_name;
    }

    public String getVedio_cover() {
        return vedio_cover;
    }

    public void setVedio_cover(String vedio_cover) {
        this.vedio_cover = vedio_cover;
    }

    public String getVedio() {
        return vedio;
    }

    public void setVedio(String vedio) {
        this.vedio = vedio;
    }

    public String getVedio_jieshao() {
        return vedio_jieshao;
    }

    public void setVedio_jieshao(String vedio_jieshao) {
        this.vedio_jieshao = vedio_jieshao;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRest_time() {
        return rest_time;
    }

    public void setRest_time(String rest_time) {
        this.rest_time = rest_time;
    }

    /**
     * A null sort reads as "0"; an empty string is returned unchanged, unlike fields checked with
     * StringUtils.isEmpty.
     */
    public String getSort() {
        return sort==null?"0":sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
