/*
 * A BaseEvent subclass with no fields. Its empty constructor only runs the implicit super call.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

public class FinishStartActivityEvent extends BaseEvent {
    public FinishStartActivityEvent(){

    }
}
