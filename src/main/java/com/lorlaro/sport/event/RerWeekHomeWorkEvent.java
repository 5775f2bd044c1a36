/*
 * Field-less signal event for refreshing the following week's homework view.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description：刷新存算相关下一周情况
 * 下一周没有防抖，不需要交互
 */
public class RerWeekHomeWorkEvent extends BaseEvent{
    public RerWeekHomeWorkEvent() {
    }
}
