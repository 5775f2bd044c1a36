package com.lorlaro.sport.modules.health.bean;

/**
 * 某一周完成情况
 */
public class WeekDoneBean {
}
