/*
 * Range record with double bounds and string color and status, built in one call or field by field
 * after the no-argument constructor.
 */
package com.lorlaro.sport.modules.archive.beans;

public class HealthPlanRangeBean {
    public double min;
    public double max;
    public String color;
    public String status;

    public HealthPlanRangeBean(double min, double max, String color, String status) {
        this.min = min;
        this.max = max;
        this.color = color;
        this.status = status;
    }

    public HealthPlanRangeBean(){}

}
