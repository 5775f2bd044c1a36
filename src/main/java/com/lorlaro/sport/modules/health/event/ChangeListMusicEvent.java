/*
 * Carries one music entity in a public field. The constructor stores the reference without copying
 * or checking it for null.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.MusicEntity;

public class ChangeListMusicEvent extends BaseEvent {
    public MusicEntity musicBean;
    public ChangeListMusicEvent(MusicEntity musicEntity){
        this.musicBean=musicEntity;
    }
}
