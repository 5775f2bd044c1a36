/*
 * Event that carries one int, cur_type, set at construction.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:闯关更多切换事件
 */
public class ChuangguanTypeEvent extends BaseEvent {
    public int cur_type;

    public ChuangguanTypeEvent(int cur_type) {
        this.cur_type = cur_type;
    }
}
