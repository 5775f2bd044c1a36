/*
 * Holds an oral check report: the check time, a state code read as abnormal when it equals 2, a
 * normal tip, an abnormal title and tip, and lists of problems and explanations. Unlike the oral
 * project detail bean, its list getters return the stored value and may return null.
 */
package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

public class HospitalOralReportBean {
    private String check_time;
    private int state; // 2 异常
    /**
     * Nothing here chooses between the normal and abnormal texts by state; that choice is left to
     * the caller.
     */
    private String normal_tip; // 正常提示
    private String abnormal_title; // 异常标题
    private String abnormal_tip;
    private List<HospitalOralProblemBean> problem_list;
    private List<HospitalOralExplainBean> explain_list;

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isAbnormal(){
        // Any state other than 2, including the default 0 when none was set, counts as not
        // abnormal.
        return state == 2;
    }

    public String getNormal_tip() {
        return normal_tip;
    }

    public void setNormal_tip(String normal_tip) {
        this.normal_tip = normal_tip;
    }

    public String getAbnormal_title() {
        return abnormal_title;
    }

    public void setAbnormal_title(String abnormal_title) {
        this.abnormal_title = abnormal_title;
    }

    public String getAbnormal_tip() {
        return abnormal_tip;
    }

    public void setAbnormal_tip(String abnormal_tip) {
        this.abnormal_tip = abnormal_tip;
    }

    public List<HospitalOralProblemBean> getProblem_list() {
        return problem_list;
    }

    public void setProblem_list(List<HospitalOralProblemBean> problem_list) {
        this.problem_list = problem_list;
    }

    public List<HospitalOralExplainBean> getExplain_list() {
        return explain_list;
    }

    public void setExplain_list(List<HospitalOralExplainBean> explain_list) {
        this.explain_list = explain_list;
    }
}
