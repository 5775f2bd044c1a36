/*
 * Carries a HeartHealthItemBean and the int position of that item. Both are stored exactly as
 * passed, with no checks.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemBean;

public class MusicItemClickEvent extends BaseEvent {
    public HeartHealthItemBean itemBean;
    public int item_position;

    public MusicItemClickEvent(HeartHealthItemBean itemBean, int item_position) {
        this.itemBean = itemBean;
        this.item_position = item_position;
    }
}
