package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * One factor of a mental-health result that has its own music plan (a tab of the plan pager).
 */
public class StudentFactorBean implements Serializable {
    private String wsf_id;
    private String name;

    public String getWsf_id() {
        return wsf_id;
    }

    public String getName() {
        return name;
    }
}
