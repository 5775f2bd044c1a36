/*
 * Carries one music entity reference in a public field. The constructor stores it without copying
 * or null checking.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.MusicEntity;

public class CollectMusicEvent extends BaseEvent {
    public MusicEntity musicBean;
    public CollectMusicEvent(MusicEntity musicEntity) {
        this.musicBean=musicEntity;
    }
}
