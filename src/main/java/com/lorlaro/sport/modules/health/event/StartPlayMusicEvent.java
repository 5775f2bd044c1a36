/*
 * Carries one url String in a public field. It is stored as given, with no format or null check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 开始播放音乐Event
 */

public class StartPlayMusicEvent extends BaseEvent {
    public String url ;
    public StartPlayMusicEvent(String  url){
        this.url = url;
    }
}
