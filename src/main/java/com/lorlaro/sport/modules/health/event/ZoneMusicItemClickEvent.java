/*
 * BaseEvent pairing a ZoneBean with an int type code; the constructor sets both, and nothing here
 * gives meaning to type's values.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;

/**
 * Function: 带舒缓音乐的分区的已选控件点击事件
 */

public class ZoneMusicItemClickEvent extends BaseEvent {

    public ZoneBean zoneBean;
    public int type;

    public ZoneMusicItemClickEvent(ZoneBean zoneBean, int type){
        this.zoneBean = zoneBean;
        this.type = type;
    }
}
