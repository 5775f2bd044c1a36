package com.lorlaro.sport.modules.health.weight;

/**
 * One temperature reading of the dot chart: its level colour, its day number and the value.
 */
public class TemperatureDotBean {
    public int color;
    public int days;
    public float value;

    public TemperatureDotBean(int color, int days, float value) {
        this.color = color;
        this.days = days;
        this.value = value;
    }
}
