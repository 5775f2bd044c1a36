/*
 * Carries one music entity reference in a public field. The constructor stores it without copying
 * or checking it for null.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.MusicEntity;

public class SendMusicCommentSuccessEvent extends BaseEvent {
    public MusicEntity musicBean;

    public SendMusicCommentSuccessEvent(MusicEntity musicEntity) {
        this.musicBean = musicEntity;
    }
}
