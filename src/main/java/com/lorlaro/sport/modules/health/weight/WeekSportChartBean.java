package com.lorlaro.sport.modules.health.weight;

/**
 * One day of the week chart (server "bar_list" item): date, weekday label w and the count num.
 */
public class WeekSportChartBean {
    public String date;
    public String w;
    public int num;
}
