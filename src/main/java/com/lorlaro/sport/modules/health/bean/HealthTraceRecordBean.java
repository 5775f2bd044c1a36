package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * One history row of a health-trace item (weight, body state, vision or temperature).
 */
public class HealthTraceRecordBean implements Serializable {
    public String weight;
    public String tiwen;
    public String field_str;
    public String status;
    public String do_time;
}
