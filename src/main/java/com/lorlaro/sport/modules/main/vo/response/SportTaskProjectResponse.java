/*
 * Serializable data holder for one task project: name, a nested BgInfoBean of icon, color and
 * small icon strings, time limits, target and initial values, reach rate, videos, unit, state and
 * upload status. Every accessor reads or writes its field directly with no checks. Because the
 * nested bean is serializable too, a whole instance, background included, can go through Java
 * serialization.
 */
package com.lorlaro.sport.modules.main.vo.response;

import java.io.Serializable;

public class SportTaskProjectResponse implements Serializable {

    private String name;
    private BgInfoBean bg_info;
    /**
     * limit_ts is an int and limit_min a string; this class does not keep the two in step, so
     * setting one leaves the other unchanged.
     */
    private int limit_ts;
    private String limit_min;
    private int target_num;
    private int init_result;
    /**
     * Float here, unlike the string reach_rate of SportTaskPersonRecordBean; the setter accepts
     * any float, including negative values or NaN.
     */
    private float reach_rate;
    private String train_video;
    private int project_type;
    /**
     * uploadState and uploadProgress have no range checks, so a progress such as 150 is stored as
     * given; both are 0 until set.
     */
    private int uploadState;
    private int uploadProgress;
    private String unit;
    private String local_video;
    private int state;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BgInfoBean getBg_info() {
        return bg_info;
    }

    public void setBg_info(BgInfoBean bg_info) {
        this.bg_info = bg_info;
    }

    public int getLimit_ts() {
        return limit_ts;
    }

    public void setLimit_ts(int limit_ts) {
        this.limit_ts = limit_ts;
    }

    public String getLimit_min() {
        return limit_min;
    }

    public void setLimit_min(String limit_min) {
        this.limit_min = limit_min;
    }

    public int getTarget_num() {
        return target_num;
    }

    public void setTarget_num(int target_num) {
        this.target_num = target_num;
    }

    public int getInit_result() {
        return init_result;
    }

    public void setInit_result(int init_result) {
        this.init_result = init_result;
    }

    public float getReach_rate() {
        return reach_rate;
    }

    public void setReach_rate(float reach_rate) {
        this.reach_rate = reach_rate;
    }

    public String getTrain_video() {
        return train_video;
    }

    public void setTrain_video(String train_video) {
        this.train_video = train_video;
    }

    public int getProject_type() {
        return project_type;
    }

    public void setProject_type(int project_type) {
        this.project_type = project_type;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLocal_video() {
        return local_video;
    }

    public void setLocal_video(String local_video) {
        this.local_video = local_video;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Must stay Serializable: bg_info is a non-transient field of a Serializable class, so a
     * non-serializable value there would make writing the outer object throw
     * NotSerializableException.
     */
    public static class BgInfoBean implements Serializable{

        private String icon;
        private String color;
        private String small_icon;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSmall_icon() {
            return small_icon;
        }

        public void setSmall_icon(String small_icon) {
            this.small_icon = small_icon;
        }
    }
}
