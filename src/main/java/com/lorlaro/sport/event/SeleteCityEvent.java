/*
 * Event carrying the chosen city name and a fromType code, so receivers can tell which screen made
 * the choice.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description：选择城市后回调的event
 */
public class SeleteCityEvent extends BaseEvent {
    public String city_name;
    public int fromType; //1:pk精选,2:PK个人答案,3:.作业详情，

    public SeleteCityEvent(String city_name,int fromType) {
        this.city_name = city_name;
        this.fromType = fromType;
    }
}
