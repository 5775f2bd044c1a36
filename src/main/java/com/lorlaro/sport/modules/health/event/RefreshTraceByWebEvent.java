/*
 * A BaseEvent subclass with no fields. Its empty constructor only runs the implicit super call.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 通过调用webview方法刷新Trace
 */

public class RefreshTraceByWebEvent extends BaseEvent {
    public RefreshTraceByWebEvent(){

    }
}
