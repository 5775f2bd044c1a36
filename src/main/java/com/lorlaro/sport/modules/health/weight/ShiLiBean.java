package com.lorlaro.sport.modules.health.weight;

/**
 * One vision reading of the chart: value, its dates, its status text and the status colour.
 */
public class ShiLiBean {
    public String value;
    public String date;
    public String date_detail;
    public String status;
    public int bmi_color;
}
