/*
 * Carries one music entity reference in a public field. The constructor stores it as given, with
 * no copy or null check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.MusicEntity;

/**
 * Description: 点击收藏事件
 */

public class ClickCollectMusicEvent extends BaseEvent {
    public MusicEntity musicBean;
    public ClickCollectMusicEvent(MusicEntity musicEntity){
        this.musicBean=musicEntity;
    }
}
