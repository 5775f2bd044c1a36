/*
 * Holds one mental check report as plain fields: check and start times, duration, a total score
 * and status, an abnormal flag, conclusion text, and nested lists of factor and answer records. It
 * does no validation or derivation, and every getter returns the stored value as is. A field that
 * was never set keeps its Java default: null for strings and lists, 0 for total_score, false for
 * abnormal.
 */
package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

public class HospitalMentalReportBean {
    private String check_time;
    /**
     * Kept as an int, while the student factor bean stores its score as a float.
     */
    private int total_score;
    private String total_status;
    /**
     * Stored directly as a boolean, whereas the factor and oral beans derive abnormality from a
     * status code equal to 2.
     */
    private boolean abnormal;
    private String start_time;
    private String duration;
    private String conclusion_intro;
    private String conclusion;
    private List<HospitalMentalFactorBean> factor_list;
    private List<HospitalMentalAnswerBean> answer_list;
    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public String getTotal_status() {
        return total_status;
    }

    public void setTotal_status(String total_status) {
        this.total_status = total_status;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getConclusion_intro() {
        return conclusion_intro;
    }

    public void setConclusion_intro(String conclusion_intro) {
        this.conclusion_intro = conclusion_intro;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * Returned without a null guard, so callers must handle a report that has no factor list.
     */
    public List<HospitalMentalFactorBean> getFactor_list() {
        return factor_list;
    }

    public void setFactor_list(List<HospitalMentalFactorBean> factor_list) {
        this.factor_list = factor_list;
    }

    public List<HospitalMentalAnswerBean> getAnswer_list() {
        return answer_list;
    }

    public void setAnswer_list(List<HospitalMentalAnswerBean> answer_list) {
        this.answer_list = answer_list;
    }
}
