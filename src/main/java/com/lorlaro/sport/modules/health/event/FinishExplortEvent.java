/*
 * A BaseEvent subclass with no fields and an empty constructor, so only its type matters.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:完成运动
 */


public class FinishExplortEvent extends BaseEvent {
    public FinishExplortEvent(){

    }
}
