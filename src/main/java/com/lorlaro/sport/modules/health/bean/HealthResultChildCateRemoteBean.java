package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * One cell row of a two-column exam result table (name, value, status, explanation).
 */
public class HealthResultChildCateRemoteBean implements Serializable {
    private String name;
    private String val;
    private String analysis_result;
    private String info;

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }

    public String getAnalysis_result() {
        return analysis_result;
    }

    public String getInfo() {
        return info;
    }
}
