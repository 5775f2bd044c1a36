/*
 * Carries one music entity in a public field. It is a distinct class from ClickCollectMusicEvent,
 * although the payload is identical.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.MusicEntity;

public class ClickCollectMusicInhomeEvent extends BaseEvent {
    public MusicEntity musicBean;
    public ClickCollectMusicInhomeEvent(MusicEntity musicEntity){
        this.musicBean=musicEntity;
    }
}
