/*
 * A BaseEvent subclass with no fields and an empty constructor.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 刷新首页
 */

public class RefreshHomeJizhuEvent extends BaseEvent {
    public RefreshHomeJizhuEvent(){

    }
}
