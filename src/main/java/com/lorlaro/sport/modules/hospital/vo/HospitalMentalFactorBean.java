/*
 * Plain holder for one mental factor, with a getter and setter for each field and no logic. The
 * score is kept twice: chart_score as an int for plotting and result_score as a string for
 * display.
 */
package com.lorlaro.sport.modules.hospital.vo;

/**
 * 心理因子（图表和因子列表用）
 */
public class HospitalMentalFactorBean {
    private String name;
    private int chart_score;
    private String result_score;
    private String status;
    /**
     * Stored as given; nothing in this class derives it from the scores or the status.
     */
    private boolean abnormal;
    private String advice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChart_score() {
        return chart_score;
    }

    public void setChart_score(int chart_score) {
        this.chart_score = chart_score;
    }

    public String getResult_score() {
        return result_score;
    }

    public void setResult_score(String result_score) {
        this.result_score = result_score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }
}
