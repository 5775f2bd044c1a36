/*
 * Holds a vision check report: the check time, left and right values with their descriptions, an
 * abnormal flag, a list of suggestion strings, a trend list of SummaryBean entries and a history
 * list of past checks. It only stores and returns values; no getter guards against null or derives
 * anything.
 */
package com.lorlaro.sport.modules.hospital.vo;

import com.lorlaro.sport.db.bean.SummaryBean;

import java.util.List;

public class HospitalVisionReportBean {
    private String check_time;
    private String left_value;
    private String left_desc;
    private String right_value;
    private String right_desc;
    /**
     * An int flag rather than a boolean, with no isAbnormal helper here, so which values mean
     * abnormal is decided by whoever reads it.
     */
    private int is_abnormal;
    private List<String> suggestion_list;
    /**
     * Reuses SummaryBean from the db package for trend entries, so changes to that class also
     * reach this report.
     */
    private List<SummaryBean> trend_list;
    private List<HospitalVisionHistoryBean> history_list;

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getLeft_value() {
        return left_value;
    }

    public void setLeft_value(String left_value) {
        this.left_value = left_value;
    }

    public String getLeft_desc() {
        return left_desc;
    }

    public void setLeft_desc(String left_desc) {
        this.left_desc = left_desc;
    }

    public String getRight_value() {
        return right_value;
    }

    public void setRight_value(String right_value) {
        this.right_value = right_value;
    }

    public String getRight_desc() {
        return right_desc;
    }

    public void setRight_desc(String right_desc) {
        this.right_desc = right_desc;
    }

    public int getIs_abnormal() {
        return is_abnormal;
    }

    public void setIs_abnormal(int is_abnormal) {
        this.is_abnormal = is_abnormal;
    }

    public List<String> getSuggestion_list() {
        return suggestion_list;
    }

    public void setSuggestion_list(List<String> suggestion_list) {
        this.suggestion_list = suggestion_list;
    }

    public List<SummaryBean> getTrend_list() {
        return trend_list;
    }

    public void setTrend_list(List<SummaryBean> trend_list) {
        this.trend_list = trend_list;
    }

    public List<HospitalVisionHistoryBean> getHistory_list() {
        return history_list;
    }

    public void setHistory_list(List<HospitalVisionHistoryBean> history_list) {
        this.history_list = history_list;
    }
}
