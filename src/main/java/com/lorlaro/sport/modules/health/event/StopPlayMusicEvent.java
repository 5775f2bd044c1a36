/*
 * A BaseEvent subclass with no fields and an empty constructor.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description:更换播放状态Event
 */

public class StopPlayMusicEvent extends BaseEvent {
    public StopPlayMusicEvent(){

    }
}
