/*
 * Records where a music item was clicked, as a page index, a list index and an index within the
 * list. It also carries the music entity and a click type code.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.db.entity.MusicEntity;

public class HHMusicPlayItemClickEvent extends BaseEvent {
    public int viewpager_index;//页码
    public int list_index;//列表索引
    public int grid_index;//列表中item索引
    public MusicEntity musicBean;
    public int click_type;//0-点击整个item    1-点击喜欢按钮



    /**
     * Leaves every int at 0 and musicBean null. By the field comment, 0 in click_type also means a
     * whole-item click, so an empty event looks like a real click on the first item.
     */
    public HHMusicPlayItemClickEvent() {

    }

    /**
     * The arguments run page, list, grid, entity, then click type. Three of the ints are adjacent,
     * so swapping them still compiles.
     */
    public HHMusicPlayItemClickEvent(int viewpager_index,int list_index,int grid_index, MusicEntity musicBean,int click_type) {
        this.viewpager_index=viewpager_index;
        this.list_index = list_index;
        this.grid_index = grid_index;
        this.musicBean = musicBean;
        this.click_type=click_type;
    }
}
