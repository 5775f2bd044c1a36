/*
 * Plain holder for two day-count values, both kept as strings.
 */
package com.lorlaro.sport.modules.health.bean;

public class AchieveList {
    public String continue_day;
    public String undone_day;
}
