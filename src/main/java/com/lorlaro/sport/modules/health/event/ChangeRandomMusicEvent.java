/*
 * Carries one music entity in a public field. The constructor stores it as passed, without any
 * copy or null check.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.MusicEntity;

public class ChangeRandomMusicEvent extends BaseEvent {
    public MusicEntity musicBean;
    public ChangeRandomMusicEvent(MusicEntity musicEntity){
        this.musicBean=musicEntity;
    }
}
