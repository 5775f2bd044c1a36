/*
 * A BaseEvent subclass with no fields. Its empty constructor only runs the implicit super call.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:显示健康计划反馈
 */

public class ShowHealthFeedBackPopEvent extends BaseEvent {
    public ShowHealthFeedBackPopEvent(){

    }
}
