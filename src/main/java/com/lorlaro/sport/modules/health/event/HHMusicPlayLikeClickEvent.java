/*
 * Carries the same page, list and grid indexes and music entity as HHMusicPlayItemClickEvent, but
 * it has no click type field.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.MusicEntity;

public class HHMusicPlayLikeClickEvent extends BaseEvent {

    public int viewpager_index;//页码
    public int list_index;//列表索引
    public int grid_index;//列表中item索引
    public MusicEntity musicBean;


    /**
     * All three indexes stay 0 and musicBean stays null, which matches a click on the first item
     * of the first page.
     */
    public HHMusicPlayLikeClickEvent() {

    }

    /**
     * The three int indexes are adjacent, so arguments passed in the wrong order still compile.
     */
    public HHMusicPlayLikeClickEvent(int viewpager_index, int list_index, int grid_index, MusicEntity musicBean) {
        this.viewpager_index = viewpager_index;
        this.list_index = list_index;
        this.grid_index = grid_index;
        this.musicBean = musicBean;
    }
}
