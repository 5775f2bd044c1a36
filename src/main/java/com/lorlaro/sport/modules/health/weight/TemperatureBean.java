package com.lorlaro.sport.modules.health.weight;

/**
 * One temperature level of the bar chart: its colour and its name shown under the segment.
 */
public class TemperatureBean {
    public int color;
    public String status;

    public TemperatureBean(int color, String status) {
        this.color = color;
        this.status = status;
    }
}
