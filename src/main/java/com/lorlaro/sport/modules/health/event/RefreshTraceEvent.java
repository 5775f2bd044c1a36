/*
 * A BaseEvent subclass with no fields and an empty constructor.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 刷新Trace
 */

public class RefreshTraceEvent extends BaseEvent {
    public RefreshTraceEvent(){

    }
}
