/*
 * Carries a single int value named time, stored as passed without a check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:刷新我的健康计划问答列表
 */

public class RefreshMyHealthQaListEvent extends BaseEvent {
    public int time;
    public RefreshMyHealthQaListEvent(int time){
        this.time = time;
    }
}
