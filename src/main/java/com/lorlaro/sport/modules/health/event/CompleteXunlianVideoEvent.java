/*
 * A BaseEvent subclass with no fields. Its constructor does nothing beyond the implicit super
 * call.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:完成运动视频
 */


public class CompleteXunlianVideoEvent extends BaseEvent {
    public CompleteXunlianVideoEvent(){

    }
}
