/*
 * Event object carrying an int type and a String zone_id, both set by its constructor.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;

public class RefreshZoneAfterDelEvent extends BaseEvent {

    public int type;
    public String zone_id;

    public RefreshZoneAfterDelEvent(int type, String zone_id) {
        this.type = type;
        this.zone_id = zone_id;
    }
}
