/*
 * Holds the detail of one oral check project: a state code, a list of problem entries, a map of
 * explanation entries keyed by string, a time and an icon path. Its helper getters never return a
 * null list.
 */
package com.lorlaro.sport.modules.hospital.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HospitalOralProjectDetailBean {
    private int state; // 2 异常
    private List<HospitalOralProblemBean> mouth;
    private Map<String, HospitalOralExplainBean> info;
    private String time;
    private String project_img ; // 项目图标

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isAbnormal(){
        return state == 2;
    }

    public List<HospitalOralProblemBean> getMouth() {
        return mouth;
    }

    public void setMouth(List<HospitalOralProblemBean> mouth) {
        this.mouth = mouth;
    }

    public Map<String, HospitalOralExplainBean> getInfo() {
        return info;
    }

    public void setInfo(Map<String, HospitalOralExplainBean> info) {
        this.info = info;
    }

    public List<HospitalOralProblemBean> getMouthList(){
        // Returns the stored list itself when present, so changes to it reach this bean. When the
        // list is absent, a fresh empty list is returned and is not kept.
        return mouth == null ? new ArrayList<>() : mouth;
    }

    public List<HospitalOralExplainBean> getExplainList(){
        // Always a new list holding the map's values in the map's own iteration order; the keys
        // are dropped.
        List<HospitalOralExplainBean> list = new ArrayList<>();
        if (info != null && !info.isEmpty()){
            list.addAll(info.values());
        }
        return list;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProject_img() {
        return project_img;
    }

    public void setProject_img(String project_img) {
        this.project_img = project_img;
    }
}
