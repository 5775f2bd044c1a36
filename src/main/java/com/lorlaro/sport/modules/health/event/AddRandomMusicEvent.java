/*
 * Wraps a list of music entities as a BaseEvent payload. The list reference is stored as given, so
 * later changes to that list show through here.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.MusicEntity;

import java.util.List;

public class AddRandomMusicEvent extends BaseEvent {
    public List<MusicEntity> musicBean;

    public AddRandomMusicEvent(List<MusicEntity> musicEntities) {
        this.musicBean = musicEntities;
    }
}
