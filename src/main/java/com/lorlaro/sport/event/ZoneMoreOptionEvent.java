/*
 * Event carrying an int type and position, optionally with a ZoneBean and a can_delete flag.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;

public class ZoneMoreOptionEvent extends BaseEvent {
    public int type;
    public int position;
    public ZoneBean zoneBean;
    public boolean can_delete;

    /**
     * Leaves zoneBean null and can_delete false.
     */
    public ZoneMoreOptionEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    /**
     * The parameters put can_delete before zoneBean, while the fields are declared the other way
     * round.
     */
    public ZoneMoreOptionEvent(int type, int position, boolean can_delete, ZoneBean zoneBean) {
        this.type = type;
        this.position = position;
        this.zoneBean = zoneBean;
        this.can_delete = can_delete;
    }
}
