/*
 * A BaseEvent subclass with no fields and an empty constructor.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:开始播放事件
 */

public class PlayZoneMusicEvent extends BaseEvent {
    public PlayZoneMusicEvent(){

    }
}
