package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * One submitted value of a health-trace item: the value, its verdict text and status (1 = normal).
 */
public class HealthTraceResultBean implements Serializable {
    public String value;
    public String result;
    public int status;
}
