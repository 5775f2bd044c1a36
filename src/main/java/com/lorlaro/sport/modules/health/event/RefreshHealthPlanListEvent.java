/*
 * A BaseEvent subclass with no fields. Its empty constructor only runs the implicit super call.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 刷新健康计划列表
 */

public class RefreshHealthPlanListEvent extends BaseEvent {
    public RefreshHealthPlanListEvent(){

    }
}
