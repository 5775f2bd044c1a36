/*
 * Plain data holder for one sport task record: eleven private fields, each exposed through a
 * getter and setter that store and return the value as given, with no checks.
 */
package com.lorlaro.sport.modules.main.vo.response;

/**
 * Does not implement Serializable, unlike SportTaskProjectResponse, so Java serialization of it
 * would throw NotSerializableException.
 */
public class SportTaskPersonRecordBean {

    private String create_time;
    /**
     * The only numeric field; the other target and actual values, and reach_rate, are strings, so
     * any comparison or arithmetic between them needs parsing first.
     */
    private int target_time;
    private String target_num;
    private String project_type;
    private String project_name;
    private String actual_time;
    private String actual_num;
    /**
     * A string here, while SportTaskProjectResponse keeps reach_rate as a float, so values moved
     * between the two types need conversion.
     */
    private String reach_rate;
    private String train_video;
    private String date_day;
    private String small_icon;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int; the string getters return null
     * in that case.
     */
    public int getTarget_time() {
        return target_time;
    }

    public void setTarget_time(int target_time) {
        this.target_time = target_time;
    }

    public String getTarget_num() {
        return target_num;
    }

    public void setTarget_num(String target_num) {
        this.target_num = target_num;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getActual_time() {
        return actual_time;
    }

    public void setActual_time(String actual_time) {
        this.actual_time = actual_time;
    }

    public String getActual_num() {
        return actual_num;
    }

    public void setActual_num(String actual_num) {
        this.actual_num = actual_num;
    }

    public String getReach_rate() {
        return reach_rate;
    }

    public void setReach_rate(String reach_rate) {
        this.reach_rate = reach_rate;
    }

    public String getTrain_video() {
        return train_video;
    }

    public void setTrain_video(String train_video) {
        this.train_video = train_video;
    }

    public String getDate_day() {
        return date_day;
    }

    public void setDate_day(String date_day) {
        this.date_day = date_day;
    }

    public String getSmall_icon() {
        return small_icon;
    }

    public void setSmall_icon(String small_icon) {
        this.small_icon = small_icon;
    }
}
