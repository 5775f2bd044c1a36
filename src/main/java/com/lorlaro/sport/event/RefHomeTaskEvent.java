/*
 * Field-less signal event; its type alone asks listeners to refresh.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description：刷新首页作业列表
 */
public class RefHomeTaskEvent extends BaseEvent{
    public RefHomeTaskEvent() {
    }
}
