/*
 * Same payload as SeleteCityEvent but a distinct class, so popup selections can be handled
 * separately.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class SeleteCityInPopEvent extends BaseEvent {
    public String city_name;
    public int fromType; //1:pk精选,2:PK个人答案,3:.作业详情，

    public SeleteCityInPopEvent(String city_name,int fromType) {
        this.city_name = city_name;
        this.fromType = fromType;
    }
}
