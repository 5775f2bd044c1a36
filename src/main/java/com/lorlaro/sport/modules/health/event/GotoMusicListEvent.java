/*
 * Carries one MusicThemeBean reference in a public field. The constructor neither copies it nor
 * checks it for null.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.health.bean.MusicThemeBean;

/**
 * Description: 跳转音乐列表Event
 */

public class GotoMusicListEvent extends BaseEvent {
    public MusicThemeBean musicThemeBean;

    public GotoMusicListEvent(MusicThemeBean musicThemeBean) {
        this.musicThemeBean = musicThemeBean;
    }
}
